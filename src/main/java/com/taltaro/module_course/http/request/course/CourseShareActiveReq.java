package com.taltaro.module_course.http.request.course;

/**
 * Body of shareActive: the course claimed once enough friends shared.
 */
public class CourseShareActiveReq {
    public int courseId;
}
