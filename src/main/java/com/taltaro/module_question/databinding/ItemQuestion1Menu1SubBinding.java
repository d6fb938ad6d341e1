/*
 * Holds five views of the menu sub item as final fields the constructor sets once. They are the
 * FrameLayout root layout2, the inner LinearLayout layoutItem1, the icon ivIcon1, and two text
 * views, tvTitle1 and textVip1. A subclass must pass them in the constructor's alphabetical
 * parameter order.
 */
package com.taltaro.module_question.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_question_1_menu1_sub: the views the question home adapter fills. No variables.
 */
public abstract class ItemQuestion1Menu1SubBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final FrameLayout layout2;

  @NonNull
  public final LinearLayout layoutItem1;

  @NonNull
  public final TextView textVip1;

  @NonNull
  public final TextView tvTitle1;

  protected ItemQuestion1Menu1SubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon1, FrameLayout layout2, LinearLayout layoutItem1, TextView textVip1, TextView tvTitle1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon1 = ivIcon1;
    this.layout2 = layout2;
    this.layoutItem1 = layoutItem1;
    this.textVip1 = textVip1;
    this.tvTitle1 = tvTitle1;
  }
}
