package com.taltaro.module_course.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for activity_crack_rank: the root only, until its screen is written.
 */
public abstract class ActivityCrackRankBinding extends ViewDataBinding {
  protected ActivityCrackRankBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
