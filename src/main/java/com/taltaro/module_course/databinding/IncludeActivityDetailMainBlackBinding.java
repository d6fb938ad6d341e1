/*
 * Holds the views of the include_activity_detail_main_black layout as public final fields. The
 * constructor sets each one once from views its subclass found by id.
 */
package com.taltaro.module_course.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for include_activity_detail_main_black: the answer / share / rating bar shown under the player or in the scroll area.
 */
public abstract class IncludeActivityDetailMainBlackBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutBlack;

  /**
   * layoutDayi, imageDayi, layoutShare, imageShare and layoutVideoComment are plain View fields,
   * so callers get only View methods on them without a cast.
   */
  @NonNull
  public final View layoutDayi;

  @NonNull
  public final TextView textDayi;

  @NonNull
  public final View imageDayi;

  @NonNull
  public final View layoutShare;

  @NonNull
  public final TextView textShareDesc;

  @NonNull
  public final View imageShare;

  @NonNull
  public final View layoutVideoComment;

  protected IncludeActivityDetailMainBlackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutBlack, View layoutDayi, TextView textDayi, View imageDayi, View layoutShare, TextView textShareDesc, View imageShare, View layoutVideoComment) {
    super(_bindingComponent, _root, _localFieldCount);
    // layoutBlack is a LinearLayout inside the root, not the root itself, which the subclass keeps
    // separately.
    this.layoutBlack = layoutBlack;
    this.layoutDayi = layoutDayi;
    this.textDayi = textDayi;
    this.imageDayi = imageDayi;
    this.layoutShare = layoutShare;
    this.textShareDesc = textShareDesc;
    this.imageShare = imageShare;
    this.layoutVideoComment = layoutVideoComment;
  }
}
