package com.taltaro.lib_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for actionbar_default_menu: the back button, the title and the text menu on
 * the right.
 */
public abstract class ActionbarDefaultMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final TextView textMenu;

  @NonNull
  public final TextView title;

  protected ActionbarDefaultMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back, TextView textMenu, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.textMenu = textMenu;
    this.title = title;
  }
}
