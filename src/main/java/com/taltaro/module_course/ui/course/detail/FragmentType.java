package com.taltaro.module_course.ui.course.detail;

/**
 * The tabs of the detail page.
 */
public enum FragmentType {
    DETAIL, CATALOG, COMMENT
}
