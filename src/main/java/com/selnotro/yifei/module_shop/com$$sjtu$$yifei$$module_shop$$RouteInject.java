/*
 * Returns, per call, a new map of the shop module's five route paths: the provider path named by
 * ServiceApi.getShopMainFragmentProvider and four page paths, three of them used by RouterApi.
 */
package com.selnotro.yifei.module_shop;

import com.selnotro.yifei.ioc.RouteInject;
import com.taltaro.module_shop.ui.MyOrderActivity;
import com.taltaro.module_shop.ui.ShopMainFragmentProviderImp;
import com.taltaro.module_shop.ui.ShopOrderConfirmActivity;
import com.taltaro.module_shop.ui.ShopOrderDetailActivity;
import com.taltaro.module_shop.ui.ShoppingCartActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 自动生成注入类
 * 注意不要修改类名,不要修改包名,不要修改文件路径
 */
public class com$$sjtu$$yifei$$module_shop$$RouteInject implements RouteInject {

    @Override
    public Map<String, Class<?>> getRouteMap() {
        Map<String, Class<?>> routeMap = new HashMap<>();

        routeMap.put("/shop/main/fragment/provider", ShopMainFragmentProviderImp.class);
        routeMap.put("/shop/my/order/activity", MyOrderActivity.class);
        routeMap.put("/shop/cart/activity", ShoppingCartActivity.class);
        // Three RouterApi methods share this path and differ only in their extras: shopInfos with
        // isFromCart, tradePno with a callback, or shopInfos with courseId, vipCourseId and
        // vipCourseName.
        routeMap.put("/shop/order/confirm/activity", ShopOrderConfirmActivity.class);
        routeMap.put("/shop/order/detail/activity", ShopOrderDetailActivity.class);

        return routeMap;
    }
}
