package com.taltaro.lib_common.utils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import timber.log.Timber;

/**
 * Events sent through the Sensors Analytics SDK.
 */
public class SensorsUtils {
    /**
     * Event of a tapped key, with the properties built by the screens' getDefaultKeyClick.
     */
    public static final String EVENT_KEY_CLICK = "key_click";

    /**
     * Tracks the event with keys[i] set to values[i].
     */
    public static void track(String event, String[] keys, Object[] values) {
        JSONObject properties = new JSONObject();
        try {
            for (int i = 0; i < keys.length && i < values.length; i++) {
                properties.put(keys[i], values[i]);
            }
        } catch (JSONException e) {
            Timber.e(e);
        }
        SensorsDataAPI.sharedInstance().track(event, properties);
    }

    public static void trackKeyClick(Map<String, Object> properties) {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, Object> entry : properties.entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            Timber.e(e);
        }
        SensorsDataAPI.sharedInstance().track(EVENT_KEY_CLICK, json);
    }

    /**
     * The page properties of a screen: its subject (page title).
     */
    public static JSONObject trackSubject(String subject) throws JSONException {
        return new JSONObject().put("subject", subject);
    }

    public static void trackAppInstall() {
        SensorsDataAPI.sharedInstance().trackAppInstall();
    }
}
