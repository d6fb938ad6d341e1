package com.taltaro.module_question.ui;

import com.taltaro.lib_common.base_ui.SuperBaseActivity;

/**
 * 答疑
 */
public class SolutionActivity extends SuperBaseActivity {
}
