package com.taltaro.module_question.ui.question;

import com.taltaro.lib_common.base_ui.SuperBaseActivity;

/**
 * The replies to a question comment: a route target; its screen is not part of this code.
 */
public class DoQuestionCommentReplyActivity extends SuperBaseActivity {
}
