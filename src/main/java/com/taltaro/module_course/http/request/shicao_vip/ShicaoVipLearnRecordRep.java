package com.taltaro.module_course.http.request.shicao_vip;

import java.io.Serializable;

/**
 * The practical VIP course the user learned last (getShicaoLearnCourse); data is null if none.
 */
public class ShicaoVipLearnRecordRep {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int course_id;
        private String course_name;

        public int getCourse_id() {
            return course_id;
        }

        public String getCourse_name() {
            return course_name;
        }
    }
}
