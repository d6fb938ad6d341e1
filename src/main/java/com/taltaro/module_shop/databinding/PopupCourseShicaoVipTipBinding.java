/*
 * Holds the four TextViews of popup_course_shicao_vip_tip as final fields. The constructor sets
 * each of them once from views that the subclass has already found. ViewDataBinding keeps the root
 * and the binding component.
 */
package com.taltaro.module_shop.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of popup_course_shicao_vip_tip, the membership tip.
 */
public abstract class PopupCourseShicaoVipTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView imgClose;

  @NonNull
  public final TextView textBtn;

  @NonNull
  public final TextView textTip;

  @NonNull
  public final TextView textTip1;

  /**
   * The order of the arguments sets which found view goes to which field.
   */
  protected PopupCourseShicaoVipTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView imgClose, TextView textBtn, TextView textTip, TextView textTip1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.textBtn = textBtn;
    this.textTip = textTip;
    this.textTip1 = textTip1;
  }
}
