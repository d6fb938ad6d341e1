/*
 * Exposes the inner LinearLayout and TextView of the recently-learned row as public final fields,
 * which the Impl fills once from its mapped slots.
 */
package com.taltaro.module_course.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for item_shicao_vip_course_record: the recently-learned row.
 */
public abstract class ItemShicaoVipCourseRecordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final TextView text;

  /**
   * The argument order follows the Impl's slots: layout2 comes from slot 1 and text from slot 2.
   */
  protected ItemShicaoVipCourseRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout2, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout2 = layout2;
    this.text = text;
  }
}
