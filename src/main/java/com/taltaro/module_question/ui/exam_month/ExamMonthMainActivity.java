package com.taltaro.module_question.ui.exam_month;

import com.taltaro.lib_common.base_ui.SuperBaseActivity;

/**
 * The monthly mock exam (万人模考): a route target; its screen is not part of this code.
 */
public class ExamMonthMainActivity extends SuperBaseActivity {
}
