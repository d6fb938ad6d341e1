/*
 * Declares the list and refresh layout of one profession's course page together with a bindable
 * view model field. The concrete subclass supplies the views and implements setVm, which stores
 * the model and asks for a rebind.
 */
package com.taltaro.module_course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.taltaro.module_course.ui.couse_homepage.CourseSubVM;

/**
 * Abstract binding for fragment_course_sub (one profession's page): the course list inside its pull-to-refresh layout.
 */
public abstract class FragmentCourseSubBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The subclass stores this in setVm, which also sets its dirty flag, and executeBindings reads
   * it from there.
   */
  @Bindable
  protected CourseSubVM mVm;

  protected FragmentCourseSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Accepts null; the subclass then hands a null command to the list's adapter setter.
   */
  public abstract void setVm(@Nullable CourseSubVM vm);
}
