/*
 * Holds the single TextView of an item_shicao_vip_course_label as the public final field text, set
 * once by the constructor.
 */
package com.taltaro.module_course.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for item_shicao_vip_course_label: one label of a course row.
 */
public abstract class ItemShicaoVipCourseLabelBinding extends ViewDataBinding {
  /**
   * This is the layout's root itself, since the subclass passes slot 0 here.
   */
  @NonNull
  public final TextView text;

  protected ItemShicaoVipCourseLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }
}
