package com.taltaro.module_mine.ui.message;

import com.taltaro.lib_common.base_ui.SuperBaseActivity;

/**
 * 我的消息
 */
public class MyMessageActivity extends SuperBaseActivity {
}
