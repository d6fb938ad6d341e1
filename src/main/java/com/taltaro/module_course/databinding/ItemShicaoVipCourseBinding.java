package com.taltaro.module_course.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for item_shicao_vip_course: the root only, until its screen is written.
 */
public abstract class ItemShicaoVipCourseBinding extends ViewDataBinding {
  protected ItemShicaoVipCourseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
