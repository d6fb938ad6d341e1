package com.taltaro.module_course.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for popup_video_comment_item_btn: the root only, until its screen is written.
 */
public abstract class PopupVideoCommentItemBtnBinding extends ViewDataBinding {
  protected PopupVideoCommentItemBtnBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
