package com.taltaro.module_course.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for fragment_shicao_course_vip: the root only, until its screen is written.
 */
public abstract class FragmentShicaoCourseVipBinding extends ViewDataBinding {
  protected FragmentShicaoCourseVipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
