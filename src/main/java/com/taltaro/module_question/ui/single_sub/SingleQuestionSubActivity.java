package com.taltaro.module_question.ui.single_sub;

import com.taltaro.lib_common.base_ui.SuperBaseActivity;

/**
 * The question bank of one subject: a route target; its screen is not part of this code.
 */
public class SingleQuestionSubActivity extends SuperBaseActivity {
}
