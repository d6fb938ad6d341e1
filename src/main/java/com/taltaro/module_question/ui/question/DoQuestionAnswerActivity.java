package com.taltaro.module_question.ui.question;

import com.taltaro.lib_common.base_ui.SuperBaseActivity;

/**
 * The answer of a question: a route target; its screen is not part of this code.
 */
public class DoQuestionAnswerActivity extends SuperBaseActivity {
}
