package com.sankuai.erp.component.appinit.api;

import android.app.Application;

/**
 * Stand-in for the AppInit library's SimpleAppInit (not served): one init step of the app,
 * created and run by {@link AppInitManager}.
 */
public abstract class SimpleAppInit {
    protected Application mApplication;

    public boolean needAsyncInit() {
        return false;
    }

    public abstract void onCreate();

    public void asyncOnCreate() {
    }
}
