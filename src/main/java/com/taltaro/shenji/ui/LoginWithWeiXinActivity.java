package com.taltaro.shenji.ui;

import com.taltaro.lib_common.base_ui.SuperBaseActivity;

/**
 * 微信登录
 */
public class LoginWithWeiXinActivity extends SuperBaseActivity {
}
