/*
 * Empty activity whose behavior comes wholly from SuperBaseActivity.
 */
package com.taltaro.module_course.ui.video_offline;

import com.taltaro.lib_common.base_ui.SuperBaseActivity;

public class VideoOfflineActivity extends SuperBaseActivity {
}
