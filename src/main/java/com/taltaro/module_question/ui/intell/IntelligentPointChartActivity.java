package com.taltaro.module_question.ui.intell;

import com.taltaro.lib_common.base_ui.SuperBaseActivity;

/**
 * The knowledge point chart of the smart bank: a route target; its screen is not part of this code.
 */
public class IntelligentPointChartActivity extends SuperBaseActivity {
}
