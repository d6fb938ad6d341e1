package com.taltaro.module_shop.ui;

import com.taltaro.lib_common.base_ui.SuperBaseActivity;

/**
 * 订单详情
 */
public class ShopOrderDetailActivity extends SuperBaseActivity {
}
