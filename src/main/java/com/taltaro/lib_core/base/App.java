/*
 * Holds the process-wide application instance, set in onCreate, which the static helpers and
 * utilities read; a call made before onCreate finds it null. getRetrofit keeps one cached Retrofit
 * and rebuilds it, with a new OkHttp client, whenever the base URL from the app view model differs
 * from the cached one. It then creates the requested service on that Retrofit. Startup plants a
 * debug log tree, points crash reports at the configured server and hands the rest to
 * AppInitManager.
 */
package com.taltaro.lib_core.base;

import android.app.Application;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.google.gson.GsonBuilder;
import com.sankuai.erp.component.appinit.api.AppInitManager;
import com.taltaro.lib_common.GlobalInit;
import com.taltaro.lib_common.constant.CommonConstant;
import com.taltaro.lib_core.http.model.HttpResult;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import timber.log.Timber;

/**
 * The Application: starts AppInit, which runs every registered init (GlobalInit).
 */
public class App extends Application {
    private static App app;
    private static Retrofit retrofit;

    public static App getApp() {
        return app;
    }

    public static int getSafeColor(@ColorRes int colorRes) {
        return ContextCompat.getColor(app, colorRes);
    }

    /**
     * A service on the API base URL of the setting AppViewModel.retrofitBaseUrl; a changed setting
     * is used by later calls.
     */
    public static synchronized <T> T getRetrofit(Class<T> service) {
        // When the view model or its setting is absent, this falls back to the constant host plus
        // a trailing slash, because Retrofit requires base URLs to end in "/".
        String baseUrl = GlobalInit.getAppVM() == null ? null : GlobalInit.getAppVM().retrofitBaseUrl.get();
        if (baseUrl == null) {
            baseUrl = CommonConstant.HOST_API + "/";
        }
        // Rebuilding only when the URL changes lets calls share one client, and synchronized keeps
        // two threads from building at once.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
            // EMPTY_DATA lets responses whose data is null still emit a value downstream.
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().registerTypeAdapterFactory(HttpResult.EMPTY_DATA).create()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // Planting only when no tree exists keeps a second tree from logging every line twice.
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        CrashReport.setServerUrl(CommonConstant.BUGLY_SERVER_URL);
        // This runs after app is set, so any init that calls getApp sees the instance.
        AppInitManager.get().init(this);
    }
}
