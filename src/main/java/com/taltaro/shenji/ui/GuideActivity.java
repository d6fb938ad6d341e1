package com.taltaro.shenji.ui;

import com.taltaro.lib_common.base_ui.SuperBaseActivity;

/**
 * 引导页
 */
public class GuideActivity extends SuperBaseActivity {
}
