package com.taltaro.module_course.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for item_crack_rank_affect: the root only, until its screen is written.
 */
public abstract class ItemCrackRankAffectBinding extends ViewDataBinding {
  protected ItemCrackRankAffectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
