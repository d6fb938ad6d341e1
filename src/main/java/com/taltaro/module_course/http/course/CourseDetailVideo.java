package com.taltaro.module_course.http.course;

/**
 * A video of a course, under an optional root directory and group.
 */
public class CourseDetailVideo {
    private int id;
    private Integer rootId;
    private String root;
    private Integer groupId;
    private String groupName;
    private String videoName;
    /** JSON with the "year" of the update, or empty. */
    private String upgradeInfo;
    private String url;
    private String vid;

    public int getId() { return id; }
    public Integer getRootId() { return rootId; }
    public String getRoot() { return root; }
    public Integer getGroupId() { return groupId; }
    public String getGroupName() { return groupName; }
    public String getVideoName() { return videoName; }
    public String getUpgradeInfo() { return upgradeInfo; }
    public String getUrl() { return url; }
    public String getVid() { return vid; }
}
