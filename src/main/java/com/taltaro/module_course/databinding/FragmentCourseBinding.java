/*
 * Declares the course tab's fields: a course area with tabs over a pager, and the login prompt,
 * which is a nested binding rather than a view. A concrete subclass finds them all and passes them
 * to the constructor.
 */
package com.taltaro.module_course.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Abstract binding for fragment_course, the course tab: the profession tabs over their pages, and
 * the included login prompt.
 */
public abstract class FragmentCourseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutCourse;

  /**
   * Typed as the prompt's own binding, so its text is reached as layoutUnlogin.textLogin and its
   * root through getRoot.
   */
  @NonNull
  public final CourseUnlogin layoutUnlogin;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  protected FragmentCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutCourse, CourseUnlogin layoutUnlogin, SlidingTabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCourse = layoutCourse;
    this.layoutUnlogin = layoutUnlogin;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
