package com.taltaro.module_question.ui;

import com.taltaro.lib_common.base_ui.SuperBaseActivity;

/**
 * The study group of a profession (讲义): a route target; its screen is not part of this code.
 */
public class GetKeFuGroupActivity extends SuperBaseActivity {
}
