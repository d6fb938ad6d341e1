package com.taltaro.module_course.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for item_shicao_vip_course_no: the root only, until its screen is written.
 */
public abstract class ItemShicaoVipCourseNoBinding extends ViewDataBinding {
  protected ItemShicaoVipCourseNoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
