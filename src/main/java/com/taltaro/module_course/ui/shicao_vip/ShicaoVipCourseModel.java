/*
 * One row of the course list: the type constants select the adapter's layout, and course, record,
 * tab, isRecommend and isShowSplit carry what the adapter binds.
 */
package com.taltaro.module_course.ui.shicao_vip;

import com.taltaro.lib_common.adapter.BaseAdapterModel;
import com.taltaro.module_course.http.request.shicao_vip.ShicaoRecommendRep;
import com.taltaro.module_course.http.request.shicao_vip.ShicaoVipLearnRecordRep;

public class ShicaoVipCourseModel extends BaseAdapterModel {

    public static final int TYPE_COURSE = 1;
    public static final int TYPE_RECOMMEND_TITLE = 2;
    public static final int TYPE_COURSE_NO = 3;
    public static final int TYPE_COURSE_RECORD = 4;

    /**
     * Set by the fragment only on TYPE_COURSE rows.
     */
    public ShicaoRecommendRep.CourseListBean course;

    public int tab = -1;//0选课 1学习

    public boolean isRecommend = false;//是否是推荐
    /**
     * Shows a divider by default; the fragment clears it on each section's last row.
     */
    public boolean isShowSplit = true;

    /**
     * Set by the fragment only on TYPE_COURSE_RECORD rows.
     */
    public ShicaoVipLearnRecordRep.DataBean record;

    public ShicaoVipCourseModel(int type, int tab) {
        super(type);
        this.tab = tab;
    }
}
