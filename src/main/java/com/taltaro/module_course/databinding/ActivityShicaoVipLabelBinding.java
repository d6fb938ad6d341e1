package com.taltaro.module_course.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for activity_shicao_vip_label: the root only, until its screen is written.
 */
public abstract class ActivityShicaoVipLabelBinding extends ViewDataBinding {
  protected ActivityShicaoVipLabelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
