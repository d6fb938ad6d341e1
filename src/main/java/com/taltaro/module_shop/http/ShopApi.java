package com.taltaro.module_shop.http;

import com.taltaro.lib_common.entity.ShopHomePageEntity;
import com.taltaro.lib_core.http.model.HttpResult;
import com.taltaro.module_shop.http.reponse.MyOrderRep;
import com.taltaro.module_shop.http.request.ShopOrderTradePnoReq;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit endpoints of the shop: the home page and the user's orders.
 */
public interface ShopApi {

    //商城首页
    @GET("/wxpub/shop/index")
    Observable<HttpResult<ShopHomePageEntity>> getShopHome(@Query("type") int type);

    //我的订单
    @GET("/wxpub/shop/order_list")
    Observable<HttpResult<List<MyOrderRep>>> getMyOrders();

    //删除订单
    @POST("/wxpub/shop/del_order")
    Observable<HttpResult<Object>> delOrder(@Body ShopOrderTradePnoReq req);
}
