package com.taltaro.module_course.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for item_crack_rank_my: the root only, until its screen is written.
 */
public abstract class ItemCrackRankMyBinding extends ViewDataBinding {
  protected ItemCrackRankMyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
