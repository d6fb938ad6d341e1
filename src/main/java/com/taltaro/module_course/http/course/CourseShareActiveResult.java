package com.taltaro.module_course.http.course;

/**
 * The answer to a share-to-unlock claim: the course now opened.
 */
public class CourseShareActiveResult {
    private int courseId;

    public int getCourseId() { return courseId; }
}
