/*
 * Holds the two action bar views as final fields; the Impl subclass finds them by id in the
 * inflated layout and passes them up through this constructor.
 */
package com.taltaro.lib_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for actionbar_default: the back button and the title.
 */
public abstract class ActionbarDefaultBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final TextView title;

  protected ActionbarDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.title = title;
  }
}
