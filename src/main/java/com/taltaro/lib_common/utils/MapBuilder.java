package com.taltaro.lib_common.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds a map in a chain, e.g. the properties of a tracked event.
 */
public class MapBuilder<K, V> {
    private final Map<K, V> map = new LinkedHashMap<>();

    public MapBuilder<K, V> put(K key, V value) {
        map.put(key, value);
        return this;
    }

    /**
     * With ignoreEmpty set, a null or empty value leaves the key out.
     */
    public MapBuilder<K, V> put(K key, V value, boolean ignoreEmpty) {
        if (ignoreEmpty && (value == null || "".equals(value))) {
            return this;
        }
        return put(key, value);
    }

    public Map<K, V> get() {
        return map;
    }
}
