package com.taltaro.module_mine.entity;

import java.util.List;

/**
 * The entries of the three lists on the "mine" tab.
 */
public class UserCenterEntity {
    private List<MenuBean> top;
    private List<MenuBean> top1;
    private List<MenuBean> bottom;

    public List<MenuBean> getTop() {
        return top;
    }

    public List<MenuBean> getTop1() {
        return top1;
    }

    public List<MenuBean> getBottom() {
        return bottom;
    }

    /** One entry: its title and the route path it opens. */
    public static class MenuBean {
        private String name;
        private String route;

        public String getName() {
            return name;
        }

        public String getRoute() {
            return route;
        }
    }
}
