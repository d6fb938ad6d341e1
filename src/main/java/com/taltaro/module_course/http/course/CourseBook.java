package com.taltaro.module_course.http.course;

/**
 * One purchasable spec of a course (bookSpecific); prices in fen.
 */
public class CourseBook {
    private String name;
    private int price;
    private int initial_price;

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public int getInitialPrice() {
        return initial_price;
    }
}
