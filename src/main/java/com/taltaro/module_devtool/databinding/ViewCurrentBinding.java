/*
 * The Impl passes the layout's TextView to this constructor, which hands the component, root and
 * local field count to ViewDataBinding and keeps the view in the final text field.
 */
package com.taltaro.module_devtool.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for view_current: the text about the current page.
 */
public abstract class ViewCurrentBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  protected ViewCurrentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }
}
