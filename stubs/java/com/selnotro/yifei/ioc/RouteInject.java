package com.selnotro.yifei.ioc;

import java.util.Map;

/**
 * Stand-in for the router's route map (the router is not served): path to Activity or provider.
 */
public interface RouteInject {
    Map<String, Class<?>> getRouteMap();
}
