package com.taltaro.module_shop.utils;

import java.util.List;

/**
 * The shop's helpers; texts and urls are made as lib_common's CommonUtil makes them.
 */
public class CommonUtil {

    public static boolean isNotEmptyStr(String s) {
        return com.taltaro.lib_common.utils.CommonUtil.isNotEmptyStr(s);
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static String getImageUrl(String path, int size) {
        return com.taltaro.lib_common.utils.CommonUtil.getImageUrl(path, size);
    }

    /**
     * A price in fen as yuan text: 1990 gives "19.9".
     */
    public static String getPriceText(int price) {
        return com.taltaro.lib_common.utils.CommonUtil.getPriceText(price);
    }

    /**
     * The page id of a route path: "0203/shop/detail/activity" gives "0203".
     */
    public static String getPageId(String path) {
        return com.taltaro.lib_common.utils.CommonUtil.getPageId(path);
    }
}
