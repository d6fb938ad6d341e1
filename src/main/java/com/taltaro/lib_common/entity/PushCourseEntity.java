/*
 * A read-only holder filled by JSON parsing; course_id is a String, so callers convert it before
 * any numeric use.
 */
package com.taltaro.lib_common.entity;

/**
 * A push message that opens a course.
 */
public class PushCourseEntity {
    private String title;
    private String content;
    private String course_id;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCourse_id() {
        return course_id;
    }
}
