/*
 * Exposes the four text views of the share-unlock result popup as final fields, each set once by
 * the subclass constructor from the views it found.
 */
package com.taltaro.module_course.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for popup_share_crack_active: the popup after a share-to-unlock claim.
 */
public abstract class PopupShareCrackActiveBinding extends ViewDataBinding {
  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textRank;

  @NonNull
  public final TextView textOk;

  /**
   * _localFieldCount tells the base class how many observable fields to watch; the subclass passes
   * 0.
   */
  protected PopupShareCrackActiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textTitle, TextView textDesc, TextView textRank, TextView textOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTitle = textTitle;
    this.textDesc = textDesc;
    this.textRank = textRank;
    this.textOk = textOk;
  }
}
