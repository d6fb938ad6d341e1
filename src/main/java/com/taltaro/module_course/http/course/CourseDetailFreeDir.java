package com.taltaro.module_course.http.course;

/**
 * A directory open for free trial: a root ("root") or a group ("group_name").
 */
public class CourseDetailFreeDir {
    private String type;
    private int rootId;
    private int groupId;

    public String getType() { return type; }
    public int getRootId() { return rootId; }
    public int getGroupId() { return groupId; }
}
