package com.taltaro.module_question.ui.intell;

import com.taltaro.lib_common.base_ui.SuperBaseActivity;

/**
 * The smart question bank (智能题库): a route target; its screen is not part of this code.
 */
public class IntelligentQuestionActivity extends SuperBaseActivity {
}
