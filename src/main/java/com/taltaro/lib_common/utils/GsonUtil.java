package com.taltaro.lib_common.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * JSON helpers over one Gson.
 */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    /**
     * The JSON object as a map; empty when the text is empty or not an object.
     */
    public static Map<String, Object> toMap(String json) {
        try {
            Map<String, Object> map = GSON.fromJson(json, new TypeToken<Map<String, Object>>() {
            }.getType());
            return map == null ? new HashMap<>() : map;
        } catch (Exception e) {
            Timber.w(e, "not a JSON object");
            return new HashMap<>();
        }
    }

    public static JsonParser getJsonParser() {
        return new JsonParser();
    }

    /**
     * A JSON int list such as "[1,3]"; empty when the text is empty or not such a list.
     */
    public static List<Integer> toListInt(String json) {
        try {
            List<Integer> list = GSON.fromJson(json, new TypeToken<List<Integer>>() {
            }.getType());
            return list == null ? new ArrayList<>() : list;
        } catch (Exception e) {
            Timber.w(e, "not a JSON int list");
            return new ArrayList<>();
        }
    }
}
