/*
 * Holds the single TextView of a popup label item as a public final field, passed in once by the
 * Impl constructor.
 */
package com.taltaro.module_course.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for item_shicao_vip_course_popup_label: one label in the filter popup.
 */
public abstract class ItemShicaoVipCoursePopupLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  /**
   * The Impl passes zero local fields and the root view itself as text.
   */
  protected ItemShicaoVipCoursePopupLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }
}
