package com.taltaro.module_course.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for popup_active_gift: the root only, until its screen is written.
 */
public abstract class PopupActiveGiftBinding extends ViewDataBinding {
  protected PopupActiveGiftBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
