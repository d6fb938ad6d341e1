package com.taltaro.module_course.ui.comment;

import com.taltaro.lib_common.base_ui.SuperBaseActivity;

/**
 * 评价
 */
public class CommentActivity extends SuperBaseActivity {
}
