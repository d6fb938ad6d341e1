package com.taltaro.module_course.http.course;

/**
 * A class of a course in the catalog's class list.
 */
public class CourseDetailClass {

    /** The teacher of a class. */
    public static class Teacher {
        private int id;
        private String name;

        public int getId() { return id; }
        public String getName() { return name; }
    }
}
