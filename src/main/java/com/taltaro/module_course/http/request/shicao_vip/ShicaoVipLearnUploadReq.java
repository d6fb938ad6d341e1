package com.taltaro.module_course.http.request.shicao_vip;

/**
 * Body of uploadShicaoLearnCourse: the course just played and the practical VIP course it is in.
 */
public class ShicaoVipLearnUploadReq {
    private int course_id;
    private String course_name;
    private Integer vip_course_id;

    public void setCourseId(int courseId) {
        this.course_id = courseId;
    }

    public void setCourseName(String courseName) {
        this.course_name = courseName;
    }

    public void setVipCourseId(Integer vipCourseId) {
        this.vip_course_id = vipCourseId;
    }
}
