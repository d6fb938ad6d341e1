package com.taltaro.module_course.http.request.course;

/**
 * Body of commentVideo: a rating of one video at a point of its playback (seconds).
 */
public class VideoCommentReq {
    public int courseId;
    public int videoId;
    public int teacherId;
    public int classId;
    public int commentStar;
    public String commentContent;
    public String videoTime;
}
