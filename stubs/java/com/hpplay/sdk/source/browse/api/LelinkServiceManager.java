package com.hpplay.sdk.source.browse.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Lelink cast SDK (a device: no real discovery). Browsing reports the devices
 * that the setting {@link #DEVICES} lists: system property "lelink.devices", comma-separated
 * names, a name ending in ":offline" being a device that is off line. Results come later, on the
 * main thread.
 */
public class LelinkServiceManager implements ILelinkServiceManager {
    public static final String DEVICES = "lelink.devices";
    private static LelinkServiceManager instance;
    private static final List<LelinkServiceInfo> found = new ArrayList<>();
    private LelinkSetting setting;
    private IBrowseListener listener;

    public static synchronized ILelinkServiceManager getInstance(Context context) {
        if (instance == null) {
            instance = new LelinkServiceManager();
        }
        return instance;
    }

    @Override
    public void setLelinkSetting(LelinkSetting setting) {
        this.setting = setting;
    }

    @Override
    public void setOnBrowseListener(IBrowseListener listener) {
        this.listener = listener;
    }

    @Override
    public void browse(int type) {
        IBrowseListener browseListener = listener;
        if (browseListener == null) {
            return;
        }
        List<LelinkServiceInfo> list = new ArrayList<>();
        for (String name : setting == null ? new String[0] : System.getProperty(DEVICES, "").split(",")) {
            if (!name.trim().isEmpty()) {
                String n = name.trim();
                boolean offline = n.endsWith(":offline");
                list.add(find(offline ? n.substring(0, n.length() - 8) : n, !offline));
            }
        }
        int state = setting == null ? 0 : 1;
        // a search answers later, on the main thread
        new Handler(Looper.getMainLooper()).post(() -> browseListener.onBrowse(state, list));
    }

    private static synchronized LelinkServiceInfo find(String name, boolean onLine) {
        for (LelinkServiceInfo info : found) {
            if (info.getName().equals(name) && info.isOnLine() == onLine) {
                return info;
            }
        }
        LelinkServiceInfo info = new LelinkServiceInfo(name, onLine);
        found.add(info);
        return info;
    }

    @Override
    public void stopBrowse() {
    }
}
