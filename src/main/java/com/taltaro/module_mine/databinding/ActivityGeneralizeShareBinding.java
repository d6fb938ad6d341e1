/*
 * Exposes the views of one layout as public final fields: an included action bar binding, an
 * ImageView, two LinearLayouts and two TextViews. The constructor stores each view a subclass
 * found. It registers the included action bar through setContainedBinding, so that binding is
 * linked to this one as its container.
 */
package com.taltaro.module_mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.taltaro.lib_common.databinding.ActionbarDefaultMenuBinding;

public abstract class ActivityGeneralizeShareBinding extends ViewDataBinding {
  @NonNull
  public final ActionbarDefaultMenuBinding actionBar;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout layoutShareWx;

  @NonNull
  public final LinearLayout layoutShareWxPyq;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  protected ActivityGeneralizeShareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ActionbarDefaultMenuBinding actionBar, ImageView imgShare,
      LinearLayout layoutShareWx, LinearLayout layoutShareWxPyq, TextView textDesc,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    setContainedBinding(this.actionBar);
    this.imgShare = imgShare;
    this.layoutShareWx = layoutShareWx;
    this.layoutShareWxPyq = layoutShareWxPyq;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
  }
}
