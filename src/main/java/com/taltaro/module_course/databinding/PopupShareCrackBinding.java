package com.taltaro.module_course.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for popup_share_crack: the root only, until its screen is written.
 */
public abstract class PopupShareCrackBinding extends ViewDataBinding {
  protected PopupShareCrackBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
