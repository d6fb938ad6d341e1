package com.taltaro.shenji.http;

import com.taltaro.lib_common.entity.update.CheckAppVersionEntity;
import com.taltaro.lib_core.http.model.HttpResult;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * Retrofit endpoints of the main screen.
 */
public interface MainApi {

    //顶部广告：一个或多个，is_listened 为 1 的才展示
    @GET("/wxpub/api/app_banner_ad")
    Observable<HttpResult<Object>> getAppBannerAd();

    //版本检查：新版本、活动悬浮按钮和弹窗
    @GET("/wxpub/api/check_app_version")
    Observable<HttpResult<CheckAppVersionEntity>> checkAppVersion();
}
