package com.taltaro.module_question.ui.live;

import com.taltaro.lib_common.base_ui.SuperBaseActivity;

/**
 * A live course: a route target; its screen is not part of this code.
 */
public class LiveActivity extends SuperBaseActivity {
}
