/*
 * Exposes the tip TextView of the no-course row as a public final field, set once when the Impl
 * subclass calls this constructor.
 */
package com.taltaro.module_course.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for item_shicao_vip_course_no: the "no course" row.
 */
public abstract class ItemShicaoVipCourseNoBinding extends ViewDataBinding {
  @NonNull
  public final TextView textTip;

  /**
   * The Impl passes zero local fields, so no observable is tracked.
   */
  protected ItemShicaoVipCourseNoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTip = textTip;
  }
}
