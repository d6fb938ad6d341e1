package com.taltaro.module_course.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for activity_kefu: the root only, until its screen is written.
 */
public abstract class ActivityKefuBinding extends ViewDataBinding {
  protected ActivityKefuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
