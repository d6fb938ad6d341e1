package com.taltaro.shenji.ui;

import com.taltaro.lib_common.base_ui.SuperBaseActivity;

/**
 * 绑定微信
 */
public class BindWeixinActivity extends SuperBaseActivity {
}
