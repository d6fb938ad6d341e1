package com.taltaro.lib_common.utils;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Lenient casts of loosely typed server values, and lookups that must not throw.
 */
public class DataUtil {

    /**
     * A lookup that may throw, e.g. through a null in the middle of a chain.
     */
    public interface Supplier<T> {
        T get() throws Exception;
    }

    public interface Action {
        void run() throws Exception;
    }

    /**
     * The value as an int: numbers are truncated, numeric strings parsed; anything else is 0.
     */
    public static int castInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            String s = ((String) value).trim();
            try {
                return Integer.parseInt(s);
            } catch (NumberFormatException e) {
                try {
                    return (int) Double.parseDouble(s);
                } catch (NumberFormatException e1) {
                    return 0;
                }
            }
        }
        return 0;
    }

    /**
     * The value as text, "" for null. A whole number parsed as a double (5.0) reads "5".
     */
    public static String castString(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            if (d == Math.rint(d) && !Double.isInfinite(d)) {
                return String.valueOf((long) d);
            }
        }
        return String.valueOf(value);
    }

    /**
     * The value as a map, or an empty map when it is not one.
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> castMap(Object value) {
        if (value instanceof Map) {
            return (Map<String, Object>) value;
        }
        return new HashMap<>();
    }

    /**
     * The supplied text, or "" when it is null or the lookup throws.
     */
    public static String getStrValue(Supplier<String> supplier) {
        try {
            String value = supplier.get();
            return value == null ? "" : value;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The supplied number, or 0 when it is null or the lookup throws.
     */
    public static int getIntValue(Supplier<Integer> supplier) {
        try {
            Integer value = supplier.get();
            return value == null ? 0 : value;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Runs the block; an exception is logged with errMsg and goes no further.
     */
    public static void tryCatch(Action action, String errMsg) {
        try {
            action.run();
        } catch (Exception e) {
            Timber.e(e, errMsg);
        }
    }
}
