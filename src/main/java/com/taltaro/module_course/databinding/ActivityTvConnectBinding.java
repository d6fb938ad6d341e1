/*
 * Declares the fields of the TV connection layout: an included action bar with a menu, held as its
 * own binding, and a list. A concrete subclass supplies both.
 */
package com.taltaro.module_course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltaro.lib_common.databinding.ActionbarDefaultMenuBinding;

public abstract class ActivityTvConnectBinding extends ViewDataBinding {
  @NonNull
  public final ActionbarDefaultMenuBinding actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  protected ActivityTvConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionbarDefaultMenuBinding actionBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    // Registers the action bar as contained, so its rebind requests are passed up to this binding.
    setContainedBinding(this.actionBar);
    this.recyclerView = recyclerView;
  }
}
