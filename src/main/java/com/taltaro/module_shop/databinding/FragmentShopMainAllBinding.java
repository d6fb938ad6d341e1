/*
 * Abstract base for the all-products binding. It exposes the refresh layout as srl and keeps the
 * bound ShopMainAllVM in mVm; the concrete subclass supplies setVm and the binding pass.
 */
package com.taltaro.module_shop.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.taltaro.module_shop.ui.ShopMainAllVM;

/**
 * Binding of fragment_shop_main_all: the "全部" grid inside its refresh layout.
 */
public abstract class FragmentShopMainAllBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Written only by the subclass's setVm and read back through getVm.
   */
  @Bindable
  protected ShopMainAllVM mVm;

  protected FragmentShopMainAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.srl = srl;
  }

  public abstract void setVm(@Nullable ShopMainAllVM vm);

  @Nullable
  public ShopMainAllVM getVm() {
    return mVm;
  }
}
