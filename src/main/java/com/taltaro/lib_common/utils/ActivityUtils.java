package com.taltaro.lib_common.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open activities; SuperBaseActivity adds itself on create and leaves on destroy.
 */
public class ActivityUtils {
    private static final List<Activity> activities = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every activity below the newest one, which is the caller when it is called from
     * onCreate (e.g. the main screen closing the login screens).
     */
    public static synchronized void finishAllActivity() {
        for (int i = activities.size() - 2; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
