/*
 * Exposes the practical VIP buy sheet's views as final @NonNull fields, supplied once by the
 * subclass constructor; flowLayout is the project's own FlowLayout, not a platform widget.
 */
package com.taltaro.module_course.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.taltaro.lib_common.view.FlowLayout;

/**
 * Abstract binding for popup_shicao_buy: the practical VIP buy sheet: cover, name, prices, the specs and the open button.
 */
public abstract class PopupShicaoBuyBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final TextView textBtn;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textPricePrevious;

  @NonNull
  public final TextView textTitle;

  /**
   * Parameters follow the field names alphabetically rather than the slot order of the id map, so
   * each cast in the subclass must match its parameter, not its position in that map.
   */
  protected PopupShicaoBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout flowLayout, ImageView imgCover, TextView textBtn, TextView textPrice, TextView textPricePrevious, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = flowLayout;
    this.imgCover = imgCover;
    this.textBtn = textBtn;
    this.textPrice = textPrice;
    this.textPricePrevious = textPricePrevious;
    this.textTitle = textTitle;
  }
}
