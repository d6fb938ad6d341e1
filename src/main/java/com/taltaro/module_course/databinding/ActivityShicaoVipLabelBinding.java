/*
 * Declares the view fields of the VIP label layout and takes them from a concrete subclass that
 * has found them. The action bar is held as the binding of another layout rather than as a plain
 * view.
 */
package com.taltaro.module_course.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltaro.lib_common.databinding.ActionbarDefaultBinding;

/**
 * Abstract binding for activity_shicao_vip_label: the action bar, the banner, the course list and
 * the empty tip.
 */
public abstract class ActivityShicaoVipLabelBinding extends ViewDataBinding {
  @NonNull
  public final ActionbarDefaultBinding actionBar;

  @NonNull
  public final ImageView imageBanner;

  @NonNull
  public final ImageView imgTip;

  @NonNull
  public final LinearLayout layoutNone;

  @NonNull
  public final RecyclerView recyclerView;

  protected ActivityShicaoVipLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionbarDefaultBinding actionBar, ImageView imageBanner, ImageView imgTip, LinearLayout layoutNone,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    // Links the included action bar to this binding, so its rebind requests are passed up and run
    // through this one rather than on their own.
    setContainedBinding(this.actionBar);
    this.imageBanner = imageBanner;
    this.imgTip = imgTip;
    this.layoutNone = layoutNone;
    this.recyclerView = recyclerView;
  }
}
