package com.taltaro.module_course.http.course;

/**
 * One spec of a book (or of a practical VIP membership) with its price.
 */
public class CourseBook {
    private int id;
    private String name;
    private int price;
    private int initialPrice;

    public int getId() { return id; }
    public String getName() { return name; }
    public int getPrice() { return price; }
    public int getInitialPrice() { return initialPrice; }
}
