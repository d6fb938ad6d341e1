package com.taltaro.module_question.ui;

import com.taltaro.lib_common.base_ui.SuperBaseActivity;

/**
 * A question video: a route target; its screen is not part of this code.
 */
public class VideoPlayActivity extends SuperBaseActivity {
}
