/*
 * Describes one row of the question home list. The constructor fixes the view type, and
 * getItemType hands it to the multi-item adapter through MultiItemEntity. The row's lists are set
 * after construction through the public fields or the setter.
 */
package com.taltaro.module_question.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.taltaro.lib_common.entity.BannerBean;

import java.util.List;

/**
 * One row of the question home list; the item type is the adapter's view type.
 */
public class QuestionTypeEntity implements MultiItemEntity {
    /**
     * Six distinct values, 40 to 45, one for each kind of row; the adapter tells rows apart by
     * them.
     */
    public static final int TYPE_MENU1 = 40;
    public static final int TYPE_MENU2 = 41;
    public static final int TYPE_LIVE = 42;
    public static final int TYPE_INTEGRAL = 43;
    public static final int TYPE_RECOMMEND = 44;
    public static final int TYPE_BANNER = 45;

    /**
     * Final: a row never changes its type after it is made.
     */
    private final int itemType;
    private List<QuestionMenuItemEntity> questionMenuItemEntityList;
    public List<BannerBean> bannerBeanList;
    public List<LiveAndrRecommendEntity.LivesBean> liveList;
    public List<LiveAndrRecommendEntity.RecommendBean> recommendList;
    public List<IntegralBannerRep> integralList;

    public QuestionTypeEntity(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public List<QuestionMenuItemEntity> getQuestionMenuItemEntityList() {
        return questionMenuItemEntityList;
    }

    public void setQuestionMenuItemEntityList(List<QuestionMenuItemEntity> questionMenuItemEntityList) {
        this.questionMenuItemEntityList = questionMenuItemEntityList;
    }
}
