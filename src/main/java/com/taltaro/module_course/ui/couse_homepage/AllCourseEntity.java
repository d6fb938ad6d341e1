package com.taltaro.module_course.ui.couse_homepage;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.taltaro.lib_common.entity.CourseBean;

/**
 * A row of the "全部" page: a profession header holding its bought courses, the no-purchase
 * card, the recommendation title or one recommendation. The type is an
 * AllCourseExpandableItemAdapter.TYPE_ value.
 */
public class AllCourseEntity extends AbstractExpandableItem<CourseBean> implements MultiItemEntity {
    private final int type;
    private String expandableName;
    private CourseBean recommendBean;

    public AllCourseEntity(int type) {
        this.type = type;
    }

    public AllCourseEntity(int type, String expandableName) {
        this.type = type;
        this.expandableName = expandableName;
    }

    public AllCourseEntity(int type, CourseBean recommendBean) {
        this.type = type;
        this.recommendBean = recommendBean;
    }

    public String getExpandableName() {
        return expandableName;
    }

    public CourseBean getRecommendBean() {
        return recommendBean;
    }

    @Override
    public int getItemType() {
        return type;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
