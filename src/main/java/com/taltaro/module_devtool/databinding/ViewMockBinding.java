package com.taltaro.module_devtool.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for view_mock, the empty Mock page.
 */
public abstract class ViewMockBinding extends ViewDataBinding {
  protected ViewMockBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
