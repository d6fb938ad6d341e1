package com.taltaro.shenji.ui;

import com.taltaro.lib_common.base_ui.SuperBaseActivity;

/**
 * 绑定手机号
 */
public class BindPhoneActivity extends SuperBaseActivity {
}
