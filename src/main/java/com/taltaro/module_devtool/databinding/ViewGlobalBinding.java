/*
 * Holds seven TextViews as public final fields that are fixed at construction. The constructor
 * takes the views already found and cast by a subclass, and passes the binding component, root and
 * local-field count through to ViewDataBinding unchanged.
 */
package com.taltaro.module_devtool.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for view_global: build and environment text, the four env buttons and the
 * user text.
 */
public abstract class ViewGlobalBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCp;

  @NonNull
  public final TextView btnDev;

  @NonNull
  public final TextView btnMock;

  @NonNull
  public final TextView btnPro;

  @NonNull
  public final TextView textCompileTime;

  @NonNull
  public final TextView textEnv;

  @NonNull
  public final TextView textUser;

  protected ViewGlobalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCp, TextView btnDev, TextView btnMock, TextView btnPro, TextView textCompileTime,
      TextView textEnv, TextView textUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCp = btnCp;
    this.btnDev = btnDev;
    this.btnMock = btnMock;
    this.btnPro = btnPro;
    this.textCompileTime = textCompileTime;
    this.textEnv = textEnv;
    this.textUser = textUser;
  }
}
