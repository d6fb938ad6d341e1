/*
 * Reads the running app's package name and its installed version name and code from the package
 * manager, and returns them together as an immutable AppInfo.
 */
package com.taltaro.lib_common.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.taltaro.lib_core.base.App;

public class AppUtils {

    public static AppInfo getAppInfo() {
        String packageName = App.getApp().getPackageName();
        try {
            PackageInfo info = App.getApp().getPackageManager().getPackageInfo(packageName, 0);
            return new AppInfo(packageName, info.versionName, info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // When the package manager has no record of the name, the result still carries the
            // package name, with "" as version name and 0 as version code, so callers never get
            // null.
            return new AppInfo(packageName, "", 0);
        }
    }

    public static class AppInfo {
        private final String packageName;
        private final String versionName;
        private final int versionCode;

        AppInfo(String packageName, String versionName, int versionCode) {
            this.packageName = packageName;
            this.versionName = versionName;
            this.versionCode = versionCode;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getVersionName() {
            return versionName;
        }

        public int getVersionCode() {
            return versionCode;
        }
    }
}
