package com.taltaro.module_mine.http;

import com.taltaro.lib_core.http.model.HttpResult;
import com.taltaro.module_mine.entity.CouponEntity;
import com.taltaro.module_mine.entity.UserCenterEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Retrofit endpoints of the "mine" module.
 */
public interface MineApi {

    //个人中心菜单
    @GET("/wxpub/api/user_center")
    Observable<HttpResult<UserCenterEntity>> getUserCenter();

    //领取优惠券
    @POST("/wxpub/api/coupon_receive")
    Observable<HttpResult<CouponEntity>> receiveCoupon();
}
