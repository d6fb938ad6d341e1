package com.taltaro.module_course.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for include_activity_detail_main_black: the root only, until its screen is written.
 */
public abstract class IncludeActivityDetailMainBlackBinding extends ViewDataBinding {
  protected IncludeActivityDetailMainBlackBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
