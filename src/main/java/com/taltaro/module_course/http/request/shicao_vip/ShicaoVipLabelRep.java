package com.taltaro.module_course.http.request.shicao_vip;

import java.util.List;

/**
 * The practical VIP courses of one label (getShicaoLabel), with the label page's banner.
 */
public class ShicaoVipLabelRep {
    private List<ShicaoRecommendRep.CourseListBean> course_list;
    private List<ShicaoRecommendRep.BannerBean> banner;

    public List<ShicaoRecommendRep.CourseListBean> getCourseList() {
        return course_list;
    }

    public List<ShicaoRecommendRep.BannerBean> getBanner() {
        return banner;
    }
}
