package com.taltaro.module_question.ui.exam_day;

import com.taltaro.lib_common.base_ui.SuperBaseActivity;

/**
 * The date picker of daily practice: a route target; its screen is not part of this code.
 */
public class ExamDayDateSelectActivity extends SuperBaseActivity {
}
