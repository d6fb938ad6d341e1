package com.taltaro.module_course.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for item_shicao_vip_course_popup_text: the root only, until its screen is written.
 */
public abstract class ItemShicaoVipCoursePopupTextBinding extends ViewDataBinding {
  protected ItemShicaoVipCoursePopupTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
