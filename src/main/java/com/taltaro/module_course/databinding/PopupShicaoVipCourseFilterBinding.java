package com.taltaro.module_course.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for popup_shicao_vip_course_filter: the root only, until its screen is written.
 */
public abstract class PopupShicaoVipCourseFilterBinding extends ViewDataBinding {
  protected PopupShicaoVipCourseFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
