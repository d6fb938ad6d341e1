package com.taltaro.module_course.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for item_tv_connect_device: the root only, until its screen is written.
 */
public abstract class ItemTvConnectDeviceBinding extends ViewDataBinding {
  protected ItemTvConnectDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
