package com.taltaro.module_shop.ui;

import com.taltaro.lib_common.base_ui.SuperBaseActivity;

/**
 * 确认订单
 */
public class ShopOrderConfirmActivity extends SuperBaseActivity {
}
