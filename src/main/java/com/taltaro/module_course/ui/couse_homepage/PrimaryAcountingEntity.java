/*
 * Describes one row of the course page: its type picks the layout in CourseSubAdapter, and its
 * span says how many of the grid's two columns it fills. CourseSubVM builds rows with the
 * five-argument constructor, fills at most one payload per row, and later sets the title divider
 * and entrance bean, which the adapter reads when binding.
 */
package com.taltaro.module_course.ui.couse_homepage;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.taltaro.lib_common.entity.CourseBean;
import com.taltaro.lib_common.entity.ProfessionCourseEntity;

/*************************************************************************
 * Description: 初级会计师
 *************************************************************************/
public class PrimaryAcountingEntity implements MultiItemEntity {
    /**
     * Row type codes returned by getItemType; CourseSubAdapter maps each one to a layout.
     */
    public static final int TYPE_ALREADY_BUY = 1;
    public static final int TYPE_RECOMMEND_TITLE = 2;
    public static final int TYPE_RECOMMEND_CONTENT1 = 3;
    public static final int TYPE_RECOMMEND_CONTENT2 = 4;
    public static final int TYPE_NO_BUG = 5;
    public static final int TYPE_BIND_WX = 6;
    public static final int TYPE_SPLIT = 7;
    public static final int TYPE_NO_BUY_SHI_CAO = 8;

    /**
     * Span counts for the two-column grid: SIZE_SPAN_2 fills a row, SIZE_SPAN_1 one column.
     */
    public static final int SIZE_SPAN_1 = 1;
    public static final int SIZE_SPAN_2 = 2;


    private CourseBean buyBean;
    private String recommendTitle;
    private CourseBean recommendBean;
    private int type;
    private int spanSize;
    /**
     * Defaults to true, so the title divider shows unless CourseSubVM turns it off.
     */
    private boolean showTitleSplit = true;
    /**
     * Set only on NO_BUY_SHI_CAO rows; the adapter reads the vip course id from it on tap.
     */
    private ProfessionCourseEntity.VipEntranceBean vipEntranceBean;

    public PrimaryAcountingEntity() {
        super();
    }

    /**
     * The values are stored unchecked; callers pass null for the fields the type doesn't use.
     */
    public PrimaryAcountingEntity(int type, int spanSize, CourseBean buyBean, String recommendTitle, CourseBean recommendBean) {
        this.type = type;
        this.buyBean = buyBean;
        this.recommendTitle = recommendTitle;
        this.recommendBean = recommendBean;
        this.spanSize = spanSize;
    }


    public CourseBean getBuyBean() {
        return buyBean;
    }

    public String getRecommendTitle() {
        return recommendTitle;
    }

    public CourseBean getRecommendBean() {
        return recommendBean;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public ProfessionCourseEntity.VipEntranceBean getVipEntranceBean() {
        return vipEntranceBean;
    }

    public void setVipEntranceBean(ProfessionCourseEntity.VipEntranceBean vipEntranceBean) {
        this.vipEntranceBean = vipEntranceBean;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public boolean isShowTitleSplit() {
        return showTitleSplit;
    }

    public void setShowTitleSplit(boolean showTitleSplit) {
        this.showTitleSplit = showTitleSplit;
    }
}
