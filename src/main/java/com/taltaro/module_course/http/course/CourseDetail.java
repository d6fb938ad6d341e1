package com.taltaro.module_course.http.course;

import java.util.List;

/**
 * The course detail payload, as far as the practical VIP buy popup reads it.
 */
public class CourseDetail {
    private String course_name;
    private String cover_url;
    private String product_id;
    private List<CourseBook> book_specific;

    public String getCourseName() {
        return course_name;
    }

    public String getCoverUrl() {
        return cover_url;
    }

    public String getProductId() {
        return product_id;
    }

    public List<CourseBook> getBookSpecific() {
        return book_specific;
    }
}
