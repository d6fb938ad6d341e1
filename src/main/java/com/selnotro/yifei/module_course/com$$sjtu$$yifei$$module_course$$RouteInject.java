package com.selnotro.yifei.module_course;

import com.selnotro.yifei.ioc.RouteInject;
import com.taltaro.module_course.ui.couse_homepage.CourseMainFragmentProviderImp;
import com.taltaro.module_course.ui.shicao_vip.ShicaoVipActivity;
import com.taltaro.module_course.ui.shicao_vip.ShicaoVipLabelActivity;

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
        routeMap.put("/shicao/vip/activity", ShicaoVipActivity.class);
        routeMap.put("/shicao/vip/label/activity", ShicaoVipLabelActivity.class);

        return routeMap;
    }
}
