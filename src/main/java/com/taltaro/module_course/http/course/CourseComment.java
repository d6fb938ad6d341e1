/*
 * A read-only holder: its fields are filled from the response and exposed through getters alone.
 */
package com.taltaro.module_course.http.course;

/**
 * A user's rating of a course.
 */
public class CourseComment {
    private String nickname;
    private int star;
    private String content;

    public String getNickname() { return nickname; }
    public int getStar() { return star; }
    public String getContent() { return content; }
}
