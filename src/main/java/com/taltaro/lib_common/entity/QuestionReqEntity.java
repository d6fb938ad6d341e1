package com.taltaro.lib_common.entity;

/**
 * Where a question is asked from: the source type ("course"), subject, course and video.
 */
public class QuestionReqEntity {
    private final String type;
    private final int subject_id;
    private final int course_id;
    private final int video_id;

    public QuestionReqEntity(String type, int subjectId, int courseId, int videoId) {
        this.type = type;
        this.subject_id = subjectId;
        this.course_id = courseId;
        this.video_id = videoId;
    }
}
