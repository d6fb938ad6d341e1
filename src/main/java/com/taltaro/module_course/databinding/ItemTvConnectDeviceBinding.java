/*
 * Holds the two TextViews of a device row, textName and textState, as public final fields set once
 * by the Impl constructor.
 */
package com.taltaro.module_course.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTvConnectDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textState;

  /**
   * The parameter order is name, then state, matching the order in which the Impl passes its
   * slots.
   */
  protected ItemTvConnectDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textName, TextView textState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textName = textName;
    this.textState = textState;
  }
}
