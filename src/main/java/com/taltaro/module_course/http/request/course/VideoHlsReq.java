package com.taltaro.module_course.http.request.course;

/**
 * Body of getVideoHls: the video and the line (1 = the original) to play it on.
 */
public class VideoHlsReq {
    private String course_id;
    private String video_id;
    private int line_id;

    public void setCourseId(String courseId) { this.course_id = courseId; }
    public void setVideoId(String videoId) { this.video_id = videoId; }
    public void setLineId(int lineId) { this.line_id = lineId; }
}
