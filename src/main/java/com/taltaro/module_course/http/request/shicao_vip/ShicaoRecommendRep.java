/*
 * Holds the practical VIP home response as parsed data: a membership flag, recommendation sections
 * and study sections that each carry a name, label tabs and course cards, and banner slides.
 * Fields keep the snake_case response names while getters are camelCase, and there are no setters,
 * so a filled instance is read-only to callers. CourseListBean and BannerBean are shared with
 * ShicaoVipLabelRep, so the label page and the home page use the same card and banner types.
 */
package com.taltaro.module_course.http.request.shicao_vip;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The practical VIP home (getShicaoRecommend): courses to choose, the user's study lists and the
 * banner. shicao_vip 1 means the user is a member.
 */
public class ShicaoRecommendRep {
    /**
     * An int, so a response without this key reads as 0, which is not the member value 1.
     */
    private int shicao_vip;
    private List<RecommendBean> recommend;
    private List<StudyBean> study;
    private List<BannerBean> banner;

    public int getShicaoVip() {
        return shicao_vip;
    }

    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    public List<StudyBean> getStudy() {
        return study;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public static class RecommendBean {
        private String name;
        /**
         * Declared as ArrayList rather than List, so the list itself is Serializable along with
         * the Serializable course cards it holds.
         */
        private ArrayList<CourseListBean> course_list;
        private List<LabelListBean> label_list;

        public String getName() {
            return name;
        }

        public ArrayList<CourseListBean> getCourseList() {
            return course_list;
        }

        public List<LabelListBean> getLabelList() {
            return label_list;
        }
    }

    public static class StudyBean {
        private String name;
        private List<LabelListBean> label_list;
        private ArrayList<CourseListBean> course_list;
        /**
         * A second card list beside course_list in the same study section; both hold
         * CourseListBean cards.
         */
        private ArrayList<CourseListBean> recommend_list;

        public String getName() {
            return name;
        }

        public List<LabelListBean> getLabelList() {
            return label_list;
        }

        public ArrayList<CourseListBean> getCourseList() {
            return course_list;
        }

        public ArrayList<CourseListBean> getRecommendList() {
            return recommend_list;
        }
    }

    public static class BannerBean {
        private String img_path;
        /**
         * A boxed Integer that is null when the response leaves it out, so unboxing it without a
         * check throws NullPointerException.
         */
        private Integer course_id;
        private String img_url;

        public String getImgPath() {
            return img_path;
        }

        public Integer getCourseId() {
            return course_id;
        }

        public String getImgUrl() {
            return img_url;
        }
    }

    public static class LabelListBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Serializable so a single card can be written out on its own; labels is declared as List, so
     * that part serializes only if the filled list's runtime type is serializable.
     */
    public static class CourseListBean implements Serializable {
        private int course_id;
        private String cover_url;
        private String body;
        private int price;
        private int statistics;
        private int is_vip_free;
        private int product_type;
        private List<String> labels;

        public int getCourseId() {
            return course_id;
        }

        public String getCoverUrl() {
            return cover_url;
        }

        public String getBody() {
            return body;
        }

        public int getPrice() {
            return price;
        }

        public int getStatistics() {
            return statistics;
        }

        public int getIsVipFree() {
            return is_vip_free;
        }

        public int getProductType() {
            return product_type;
        }

        public List<String> getLabels() {
            return labels;
        }
    }
}
