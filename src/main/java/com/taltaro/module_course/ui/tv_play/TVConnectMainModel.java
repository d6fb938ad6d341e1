package com.taltaro.module_course.ui.tv_play;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.taltaro.lib_common.adapter.BaseAdapterModel;

/**
 * A row of the cast screen: title, a TV, the no-TV placeholder or the guide image.
 */
public class TVConnectMainModel extends BaseAdapterModel {

    public static final int TYPE_TITLE = 1;
    public static final int TYPE_DEVICE_NO = 2;
    public static final int TYPE_IMAGE = 3;
    public static final int TYPE_DEVICE = 4;

    public LelinkServiceInfo lelinkServiceInfo;

    public TVConnectMainModel(int type) {
        super(type);
    }
}
