/*
 * Returns, per call, a new map of the course module's eight route paths. RouterApi and ServiceApi
 * spell these same strings, so renaming a key here without changing it there breaks the match.
 */
package com.selnotro.yifei.module_course;

import com.selnotro.yifei.ioc.RouteInject;
import com.taltaro.module_course.ui.comment.CommentActivity;
import com.taltaro.module_course.ui.course.detail.CourseSolutionServiceProvider;
import com.taltaro.module_course.ui.course.detail.MainDetailActivity;
import com.taltaro.module_course.ui.couse_homepage.CourseMainFragmentProviderImp;
import com.taltaro.module_course.ui.kefu.KeFuActivity;
import com.taltaro.module_course.ui.shicao_vip.ShicaoVipActivity;
import com.taltaro.module_course.ui.shicao_vip.ShicaoVipLabelActivity;
import com.taltaro.module_course.ui.tv_play.TVConnectMainActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes of module_course.
 */
public class com$$sjtu$$yifei$$module_course$$RouteInject implements RouteInject {

    @Override
    public Map<String, Class<?>> getRouteMap() {
        Map<String, Class<?>> routeMap = new HashMap<>();

        routeMap.put("/course/main/fragment/provider", CourseMainFragmentProviderImp.class);
        // The "0203" prefix is part of the key; RouterApi.launchShopDetailActivity uses the full
        // "0203/shop/detail/activity", so both sides must keep it.
        routeMap.put("0203/shop/detail/activity", MainDetailActivity.class);
        // ServiceApi.getSolutionServiceProvider resolves through this path.
        routeMap.put("/course/solution/service/provider", CourseSolutionServiceProvider.class);
        routeMap.put("/shicao/vip/activity", ShicaoVipActivity.class);
        routeMap.put("/shicao/vip/label/activity", ShicaoVipLabelActivity.class);
        routeMap.put("/tv/connect/activity", TVConnectMainActivity.class);
        routeMap.put("/course/kefu/activity", KeFuActivity.class);
        routeMap.put("/course/comment/activity", CommentActivity.class);

        return routeMap;
    }
}
