package com.taltaro.module_course.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for item_crack_rank_hostory_desc: the root only, until its screen is written.
 */
public abstract class ItemCrackRankHostoryDescBinding extends ViewDataBinding {
  protected ItemCrackRankHostoryDescBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
