/*
 * Supplies lib_common's single route, mapping "/common/webview/activity" to WebViewActivity in a
 * new map per call; RouterApi.launchWebView targets this exact string.
 */
package com.selnotro.yifei.lib_common;

import com.selnotro.yifei.ioc.RouteInject;
import com.taltaro.lib_common.webview.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes of lib_common.
 */
public class com$$sjtu$$yifei$$lib_common$$RouteInject implements RouteInject {

    @Override
    public Map<String, Class<?>> getRouteMap() {
        Map<String, Class<?>> routeMap = new HashMap<>();

        routeMap.put("/common/webview/activity", WebViewActivity.class);

        return routeMap;
    }
}
