package com.taltaro.module_question.ui.exam_day;

import com.taltaro.lib_common.base_ui.SuperBaseActivity;

/**
 * Daily practice (每日一练): a route target; its screen is not part of this code.
 */
public class ExamDayMainActivity extends SuperBaseActivity {
}
