package com.taltaro.module_shop.ui;

import com.taltaro.lib_common.base_ui.SuperBaseActivity;

/**
 * 购物车
 */
public class ShoppingCartActivity extends SuperBaseActivity {
}
