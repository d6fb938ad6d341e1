/*
 * Carries the reply of QuestionApi.getLiveAndRecommend as two lists of plain beans. There are only
 * getters, so nothing here changes a value once the object is built, and each getter returns the
 * stored reference without copying or null checks.
 */
package com.taltaro.module_question.entity;

import java.util.List;

/**
 * The live courses and recommended courses of a subject. Times are in seconds.
 */
public class LiveAndrRecommendEntity {
    private List<LivesBean> lives;
    private List<RecommendBean> recommend;

    public List<LivesBean> getLives() {
        return lives;
    }

    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    /**
     * One live of the subject. Its three times share one unit, so they compare directly:
     * begin_time 3600 and end_time 5400 span 1800 seconds, half an hour.
     */
    public static class LivesBean {
        private String live_id;
        private String video_name;
        private String profile;
        private long begin_time;
        private long end_time;
        private long current_time;
        private int subscribe_count;

        public String getLive_id() {
            return live_id;
        }

        public String getVideo_name() {
            return video_name;
        }

        public String getProfile() {
            return profile;
        }

        public long getBegin_time() {
            return begin_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public long getCurrent_time() {
            return current_time;
        }

        public int getSubscribe_count() {
            return subscribe_count;
        }
    }

    public static class RecommendBean {
        private int id;
        private String course_name;
        private String cover_url;
        /**
         * is_free and initial_price are Strings while price is an int, so the getters hand those
         * two back as text, unparsed.
         */
        private String is_free;
        private int price;
        private int statistics;
        private String initial_price;

        public int getId() {
            return id;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getCover_url() {
            return cover_url;
        }

        public String getIs_free() {
            return is_free;
        }

        public int getPrice() {
            return price;
        }

        public int getStatistics() {
            return statistics;
        }

        public String getInitial_price() {
            return initial_price;
        }
    }
}
