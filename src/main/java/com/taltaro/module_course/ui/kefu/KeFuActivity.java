package com.taltaro.module_course.ui.kefu;

import com.taltaro.lib_common.base_ui.SuperBaseActivity;

/**
 * 联系客服
 */
public class KeFuActivity extends SuperBaseActivity {
}
