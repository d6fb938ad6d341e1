/*
 * Returns, per call, a new map of the mine module's six route paths; five are RouterApi page
 * paths, and "/user/main/fragment/provider" is the one ServiceApi.getUserMainFragmentProvider
 * names.
 */
package com.selnotro.yifei.module_mine;

import com.selnotro.yifei.ioc.RouteInject;
import com.taltaro.module_mine.ui.coupon.MyCouponActivity;
import com.taltaro.module_mine.ui.generalize.GeneralizeShareActivity;
import com.taltaro.module_mine.ui.integral.IntegralShareActivity;
import com.taltaro.module_mine.ui.integral.IntegralShopActivity;
import com.taltaro.module_mine.ui.main.UserMainFragmentProviderImp;
import com.taltaro.module_mine.ui.message.MyMessageActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 自动生成注入类
 * 注意不要修改类名,不要修改包名,不要修改文件路径
 */
public class com$$sjtu$$yifei$$module_mine$$RouteInject implements RouteInject {

    @Override
    public Map<String, Class<?>> getRouteMap() {
        Map<String, Class<?>> routeMap = new HashMap<>();

        // This key starts with "/user", not "/mine" like its siblings; only the exact string
        // counts, so copy it rather than derive it from the module name.
        routeMap.put("/user/main/fragment/provider", UserMainFragmentProviderImp.class);
        routeMap.put("/mine/generalize/share/activity", GeneralizeShareActivity.class);
        routeMap.put("/mine/integral/shop/activity", IntegralShopActivity.class);
        routeMap.put("/mine/integral/share/activity", IntegralShareActivity.class);
        routeMap.put("/mine/message/activity", MyMessageActivity.class);
        routeMap.put("/mine/coupon/activity", MyCouponActivity.class);

        return routeMap;
    }
}
