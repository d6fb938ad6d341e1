/*
 * Declares the view fields of the activity_shicao_vip layout and fills them once in the
 * constructor from views a concrete subclass has already found. No variables are declared, so
 * callers only read these fields to handle clicks, switch titles and drive the pager.
 */
package com.taltaro.module_course.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Abstract binding for activity_shicao_vip: the practical VIP home: the back button, the two page titles with their underlines, and the pager.
 */
public abstract class ActivityShicaoVipBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final TextView textChoose;

  @NonNull
  public final TextView textStudy;

  @NonNull
  public final View viewChoose;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View viewStudy;

  /**
   * Parameters come in field-name order rather than layout order, so a subclass must pass each
   * found view in the matching position.
   */
  protected ActivityShicaoVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back, TextView textChoose, TextView textStudy, View viewChoose, ViewPager viewPager, View viewStudy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.textChoose = textChoose;
    this.textStudy = textStudy;
    this.viewChoose = viewChoose;
    this.viewPager = viewPager;
    this.viewStudy = viewStudy;
  }
}
