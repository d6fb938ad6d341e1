package com.taltaro.lib_core.base;

import android.app.Application;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.sankuai.erp.component.appinit.api.AppInitManager;
import com.taltaro.lib_common.constant.CommonConstant;
import com.tencent.bugly.crashreport.CrashReport;

import timber.log.Timber;

/**
 * The Application: starts AppInit, which runs every registered init (GlobalInit).
 */
public class App extends Application {
    private static App app;

    public static App getApp() {
        return app;
    }

    public static int getSafeColor(@ColorRes int colorRes) {
        return ContextCompat.getColor(app, colorRes);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        CrashReport.setServerUrl(CommonConstant.BUGLY_SERVER_URL);
        AppInitManager.get().init(this);
    }
}
