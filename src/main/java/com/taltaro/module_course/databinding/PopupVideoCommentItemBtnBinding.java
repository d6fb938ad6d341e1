package com.taltaro.module_course.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for popup_video_comment_item_btn: one star button of the video rating popup.
 */
public abstract class PopupVideoCommentItemBtnBinding extends ViewDataBinding {
  @NonNull
  public final TextView textBtn;

  protected PopupVideoCommentItemBtnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textBtn = textBtn;
  }
}
