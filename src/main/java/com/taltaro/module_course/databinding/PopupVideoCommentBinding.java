package com.taltaro.module_course.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for popup_video_comment: the root only, until its screen is written.
 */
public abstract class PopupVideoCommentBinding extends ViewDataBinding {
  protected PopupVideoCommentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
