/*
 * Plain holder for one profession's course data: its name, two lists of CourseBean and a nested
 * VipEntranceBean of three ints. It has no logic. Getters return the stored references as they
 * are, so a caller that edits a returned list edits this object's list.
 */
package com.taltaro.lib_common.entity;

import java.util.List;

public class ProfessionCourseEntity {

    private String profession_name;
    /**
     * buy and recommend share the CourseBean element type, and either is null until it is set.
     */
    private List<CourseBean> buy;
    private List<CourseBean> recommend;

    private VipEntranceBean vip_entrance;

    public String getProfession_name() {
        return profession_name;
    }

    public void setProfession_name(String profession_name) {
        this.profession_name = profession_name;
    }

    public List<CourseBean> getBuy() {
        return buy;
    }

    public void setBuy(List<CourseBean> buy) {
        this.buy = buy;
    }

    public List<CourseBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<CourseBean> recommend) {
        this.recommend = recommend;
    }

    public VipEntranceBean getVip_entrance() {
        return vip_entrance;
    }

    public void setVip_entrance(VipEntranceBean vip_entrance) {
        this.vip_entrance = vip_entrance;
    }

    /**
     * Static nested class, so it can be built without an outer ProfessionCourseEntity instance.
     */
    public static class VipEntranceBean {
        private int profession_id;
        private int entrance;
        private int vip_course_id;

        public int getProfession_id() {
            return profession_id;
        }

        public void setProfession_id(int profession_id) {
            this.profession_id = profession_id;
        }

        public int getEntrance() {
            return entrance;
        }

        public void setEntrance(int entrance) {
            this.entrance = entrance;
        }

        public int getVip_course_id() {
            return vip_course_id;
        }

        public void setVip_course_id(int vip_course_id) {
            this.vip_course_id = vip_course_id;
        }
    }
}
