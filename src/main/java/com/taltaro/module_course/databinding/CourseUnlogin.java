package com.taltaro.module_course.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for view_course_unlogin (data class "CourseUnlogin"): the login prompt the
 * course tab shows to a logged-out user.
 */
public abstract class CourseUnlogin extends ViewDataBinding {
  @NonNull
  public final TextView textLogin;

  protected CourseUnlogin(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textLogin = textLogin;
  }
}
