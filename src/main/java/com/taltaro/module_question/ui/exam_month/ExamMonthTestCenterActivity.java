package com.taltaro.module_question.ui.exam_month;

import com.taltaro.lib_common.base_ui.SuperBaseActivity;

/**
 * The test centre of the monthly exam: a route target; its screen is not part of this code.
 */
public class ExamMonthTestCenterActivity extends SuperBaseActivity {
}
