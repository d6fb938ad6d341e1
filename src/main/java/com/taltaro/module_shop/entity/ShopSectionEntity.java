package com.taltaro.module_shop.entity;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.taltaro.lib_common.entity.ShopHomePageEntity;

/**
 * A row of the "全部" grid: a recommend block's title, or one of its courses.
 */
public class ShopSectionEntity extends SectionEntity<ShopHomePageEntity.CoursesBean> {

    public ShopSectionEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ShopSectionEntity(ShopHomePageEntity.CoursesBean t) {
        super(t);
    }
}
