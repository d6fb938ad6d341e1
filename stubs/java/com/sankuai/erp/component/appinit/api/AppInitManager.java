package com.sankuai.erp.component.appinit.api;

import android.app.Application;

import java.util.ServiceLoader;

/**
 * Stand-in for the AppInit library's manager (not served). Inits are registered in
 * META-INF/services/com.sankuai.erp.component.appinit.api.SimpleAppInit; each gets the
 * Application and runs onCreate, then asyncOnCreate on a thread of its own when it asks for it.
 */
public final class AppInitManager {
    private static final AppInitManager INSTANCE = new AppInitManager();

    public static AppInitManager get() {
        return INSTANCE;
    }

    public void init(Application application) {
        for (SimpleAppInit init : ServiceLoader.load(SimpleAppInit.class, application.getClassLoader())) {
            init.mApplication = application;
            init.onCreate();
            if (init.needAsyncInit()) {
                new Thread(init::asyncOnCreate, "AppInit-" + init.getClass().getSimpleName()).start();
            }
        }
    }
}
