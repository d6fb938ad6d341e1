/*
 * An empty activity whose behaviour comes entirely from SuperBaseActivity.
 */
package com.taltaro.module_mine.ui.integral;

import com.taltaro.lib_common.base_ui.SuperBaseActivity;

public class IntegralShopActivity extends SuperBaseActivity {
}
