/*
 * Gives callers the category button TextView of a filter popup item as textBtn, fixed once the
 * Impl calls this constructor.
 */
package com.taltaro.module_course.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for item_shicao_vip_course_popup_text: one category in the filter popup.
 */
public abstract class ItemShicaoVipCoursePopupTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView textBtn;

  /**
   * The Impl hands in the root view itself as textBtn, with zero local fields.
   */
  protected ItemShicaoVipCoursePopupTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textBtn = textBtn;
  }
}
