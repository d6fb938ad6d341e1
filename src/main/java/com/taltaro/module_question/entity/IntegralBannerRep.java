package com.taltaro.module_question.entity;

/**
 * A course of the points shop, shown in the points carousel.
 */
public class IntegralBannerRep {
    private int courseId;
    private String courseName;
    private int initialPrice;

    public int getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getInitialPrice() {
        return initialPrice;
    }
}
