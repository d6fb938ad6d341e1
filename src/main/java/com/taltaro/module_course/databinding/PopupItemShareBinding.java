package com.taltaro.module_course.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for popup_item_share: the root only, until its screen is written.
 */
public abstract class PopupItemShareBinding extends ViewDataBinding {
  protected PopupItemShareBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
