package com.taltaro.module_course.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for popup_crack_rule: the root only, until its screen is written.
 */
public abstract class PopupCrackRuleBinding extends ViewDataBinding {
  protected PopupCrackRuleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
