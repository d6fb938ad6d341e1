/*
 * Returns the device maker and model as android.os.Build reports them.
 */
package com.taltaro.lib_common.utils;

import android.os.Build;

/**
 * Facts about the device.
 */
public class DeviceUtils {

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
