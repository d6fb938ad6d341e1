/*
 * Exposes ten views of the live sub item as final fields the constructor assigns once. They are
 * the root LinearLayout layout2, one ImageView, four TextViews and three plain Views. The
 * constructor takes them in alphabetical field order, so a subclass must pass each view in the
 * matching position. Swapping two TextViews, for instance, would compile and run but fill the
 * wrong fields.
 */
package com.taltaro.module_question.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_question_1_live_sub_home: the views the question home adapter fills. No variables.
 */
public abstract class ItemQuestion1LiveSubHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBtn;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View imgTip;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final TextView textTip;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewSplit;

  @NonNull
  public final View viewSplitTime;

  @NonNull
  public final View viewSplitTitle;

  protected ItemQuestion1LiveSubHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBtn, View imgTip, LinearLayout layout2, TextView textTip, TextView time, TextView tvSubTitle, TextView tvTitle, View viewSplit, View viewSplitTime, View viewSplitTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtn = imgBtn;
    this.imgTip = imgTip;
    this.layout2 = layout2;
    this.textTip = textTip;
    this.time = time;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewSplit = viewSplit;
    this.viewSplitTime = viewSplitTime;
    this.viewSplitTitle = viewSplitTitle;
  }
}
