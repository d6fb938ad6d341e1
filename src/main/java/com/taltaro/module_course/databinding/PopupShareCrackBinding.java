/*
 * Holds the share-to-unlock popup's views as final @NonNull fields, six text views and the
 * layoutRank LinearLayout, all handed in by the subclass constructor.
 */
package com.taltaro.module_course.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for popup_share_crack: the share-to-unlock popup with its ranking.
 */
public abstract class PopupShareCrackBinding extends ViewDataBinding {
  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textProgress;

  @NonNull
  public final LinearLayout layoutRank;

  @NonNull
  public final TextView textWeixin;

  @NonNull
  public final TextView textPyq;

  @NonNull
  public final TextView textRank;

  @NonNull
  public final TextView textClose;

  /**
   * Arguments arrive in field order and are only stored, so two swapped TextView arguments would
   * put a view in the wrong field with no error.
   */
  protected PopupShareCrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textTitle, TextView textProgress, LinearLayout layoutRank, TextView textWeixin, TextView textPyq, TextView textRank, TextView textClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTitle = textTitle;
    this.textProgress = textProgress;
    this.layoutRank = layoutRank;
    this.textWeixin = textWeixin;
    this.textPyq = textPyq;
    this.textRank = textRank;
    this.textClose = textClose;
  }
}
