/*
 * Declares the single list field of this course page and receives it from a concrete subclass. The
 * page has no variables and no included layouts.
 */
package com.taltaro.module_course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract binding for fragment_shicao_course_vip: one category's course list.
 */
public abstract class FragmentShicaoCourseVipBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the list given by the subclass; the parent constructor keeps the root and the field
   * count.
   */
  protected FragmentShicaoCourseVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
