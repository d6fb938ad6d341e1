/*
 * Runs app-wide startup as an init component whose work all lives in asyncOnCreate, which sets up
 * routing, builds the shared AppViewModel, installs default refresh-layout styling, configures
 * crash reporting, starts analytics and creates the screen-casting manager, in that order. Two
 * static fields carry results out to other code: lelinkServiceManager and the view model returned
 * by getAppVM. Both stay null until asyncOnCreate has run. The crash callback reads GlobalData at
 * crash time, so whatever those maps hold at that moment is what gets reported.
 */
package com.taltaro.lib_common;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import com.hpplay.sdk.source.browse.api.ILelinkServiceManager;
import com.hpplay.sdk.source.browse.api.LelinkServiceManager;
import com.hpplay.sdk.source.browse.api.LelinkSetting;
import com.sankuai.erp.component.appinit.api.SimpleAppInit;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.selnotro.yifei.route.Routerfit;
import com.tencent.bugly.crashreport.CrashReport;
import com.taltaro.lib_common.constant.CommonConstant;
import com.taltaro.lib_common.livedata.AppViewModel;
import com.taltaro.lib_common.utils.AppUtils;
import com.taltaro.lib_core.utils.KVUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全局初始化
 */
public class GlobalInit extends SimpleAppInit {

    /**
     * Assigned in initLelink; callers that read it before asyncOnCreate finishes see null.
     */
    public static ILelinkServiceManager lelinkServiceManager;
    /**
     * Created once in asyncOnCreate through the AndroidViewModelFactory, so it is not tied to any
     * activity's ViewModelStore.
     */
    private static AppViewModel appViewModel;

    /**
     * Returning true selects the asynchronous path, which is why onCreate below is empty and all
     * setup sits in asyncOnCreate.
     */
    @Override
    public boolean needAsyncInit() {
        return true;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void asyncOnCreate() {
        // 初始化路由管理
        Routerfit.init(mApplication);
        // 初始化全局ViewModel
        appViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(mApplication).create(AppViewModel.class);
        // 初始化Doraemon Kit
        initDoraemonKit(mApplication);
        // 初始化统一的刷新样式
        initRefreshLayout();
        // 初始化bugly
        initBuggly(mApplication);
        // 初始化神策数据统计
        initSensorsDataSDK(mApplication);
        // 初始化乐播投屏
        initLelink(mApplication);
    }

    /**
     * Empty, so the call in asyncOnCreate does nothing.
     */
    private void initDoraemonKit(Application application) {
    }

    /**
     * 初始化统一的刷新样式
     */
    private void initRefreshLayout() {
        // 全局设置（优先级最低）
        SmartRefreshLayout.setDefaultRefreshInitializer((applicationContext, layout) -> {
            // Keeps content usable while a load-more is in progress.
            layout.setDisableContentWhenLoading(false);
            layout.setDragRate(0.6f);
            layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);
            layout.setEnableFooterFollowWhenNoMoreData(true);
        });
        // 全局设置默认刷新头部创建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((applicationContext, layout) -> {
            // The header is drawn over the content rather than pushing it down when pulled.
            layout.setEnableHeaderTranslationContent(false);
            return new MaterialHeader(applicationContext).setColorSchemeResources(R.color.tabSelect, R.color.tabSelect, R.color.tabSelect);
        });

        // 全局设置默认加载更多创建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((applicationContext, layout) -> {
            // A new footer is created for each layout, so footers are never shared between lists.
            return new ClassicsFooter(applicationContext);
        });
    }

    /**
     * 初始化bugly
     */
    private void initBuggly(Application application) {
        // 设置开发设备
        CrashReport.setIsDevelopmentDevice(application, false);
        // 配置bugly
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(application);
        strategy.setAppChannel(CommonConstant.CHANNEL);  //设置渠道
        // 自定义版本号
        strategy.setAppVersion(AppUtils.getAppInfo().getVersionName());
        // The callback builds the extra key-value data that is attached to each crash report.
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                // 崩溃时附带用户、题目、课程信息
                Map<String, String> crashExtraMessage = new HashMap<>(); // 设置键值对
                // The maps are merged in order user, question, course, so a key present in several
                // keeps the last value; for example an "id" key in both userMap and courseMap ends
                // up with the course value.
                crashExtraMessage.putAll(GlobalData.userMap);
                crashExtraMessage.putAll(GlobalData.questionMap);
                crashExtraMessage.putAll(GlobalData.courseMap);
                // 未进入主页面前崩溃时做标记
                if (!GlobalData.isEnterMainApp) {
                    // Persists a flag that a crash happened before the main screen was entered;
                    // nothing here ever resets it.
                    KVUtils.put("key_error", true);
                }
                // Added after the merged maps, so it overrides any same-named key they contain.
                crashExtraMessage.put("isEnterMainApp", String.valueOf(GlobalData.isEnterMainApp));
                return crashExtraMessage;
            }
        });
        // Runs after the strategy is fully configured, so the channel, version and callback all
        // take effect.
        CrashReport.initCrashReport(application, CommonConstant.BUGGLY_APPID, false, strategy);
    }

    /**
     * 初始化神策数据统计
     *
     * @param application application
     */
    private void initSensorsDataSDK(Application application) {
        try {
            SAConfigOptions sensorsDataConfigOptions;
            //服务器URL
            String SA_SERVER_URL = CommonConstant.SA_SERVER_URL_RELEASE;
            // Only when the installed package name equals this value is the debug analytics server
            // used; every other package goes to the release URL.
            if ("com.taltaro.shenji".equals(AppUtils.getAppInfo().getPackageName())) {
                SA_SERVER_URL = CommonConstant.SA_SERVER_URL_DEBUG;
            }
            sensorsDataConfigOptions = new SAConfigOptions(SA_SERVER_URL);
            // 开启自动化埋点
            sensorsDataConfigOptions.setAutoTrackEventType(13).enableLog(false).enableTrackAppCrash();
            // The SDK is started before the exclusion list is built, so a failure in the lookups
            // below leaves tracking running without any exclusions.
            SensorsDataAPI.startWithConfigOptions(application, sensorsDataConfigOptions);
            // 以下页面不做自动埋点
            List<Class<?>> list = new ArrayList<>();
            // Each Class.forName throws if the class is absent from the app. The first missing
            // class aborts the rest of the list, and ignoreAutoTrackActivities is then never
            // called.
            list.add(Class.forName("com.taltaro.module_question.ui.question.DoQuestionActivity"));
            list.add(Class.forName("com.taltaro.module_course.ui.course.detail.MainDetailActivity"));
            list.add(Class.forName("com.taltaro.module_course.ui.video_offline.VideoOfflineActivity"));
            list.add(Class.forName("com.taltaro.module_course.ui.video_offline.VideoOfflinePlayActivity"));
            list.add(Class.forName("com.taltaro.module_question.ui.question.DoQuestionCatalogActivity"));
            list.add(Class.forName("com.taltaro.module_question.ui.question.StarQuestionActivity"));
            list.add(Class.forName("com.taltaro.module_question.ui.exam_day.ExamDayMainActivity"));
            list.add(Class.forName("com.taltaro.module_question.ui.exam_day.ExamDayDateSelectActivity"));
            list.add(Class.forName("com.taltaro.module_shop.ui.MyOrderActivity"));
            list.add(Class.forName("com.taltaro.shenji.ui.MainActivity"));
            list.add(Class.forName("com.taltaro.lib_common.webview.WebViewActivity"));
            list.add(Class.forName("com.taltaro.module_mine.ui.integral.IntegralMyTaskActivity"));
            list.add(Class.forName("com.taltaro.module_mine.ui.integral.IntegralShopActivity"));
            list.add(Class.forName("com.taltaro.module_mine.ui.integral.IntegralOverDetailActivity"));
            list.add(Class.forName("com.taltaro.module_mine.ui.integral.IntegralShareActivity"));
            list.add(Class.forName("com.taltaro.module_mine.ui.generalize.GeneralizeActivity"));
            list.add(Class.forName("com.taltaro.module_mine.ui.generalize.GeneralizeCashActivity"));
            list.add(Class.forName("com.taltaro.module_mine.ui.generalize.GeneralizeCashRecordActivity"));
            list.add(Class.forName("com.taltaro.module_mine.ui.generalize.GeneralizeRecordActivity"));
            list.add(Class.forName("com.taltaro.module_mine.ui.generalize.GeneralizeShareActivity"));
            list.add(Class.forName("com.taltaro.module_course.ui.shicao_vip.ShicaoVipActivity"));
            list.add(Class.forName("com.taltaro.module_course.ui.shicao_vip.ShicaoVipLabelActivity"));
            list.add(Class.forName("me.devilsen.czxing.ScanActivity"));
            // Registers the list of activities that are left out of automatic page tracking.
            SensorsDataAPI.sharedInstance().ignoreAutoTrackActivities(list);
        } catch (Exception e) {
            // Any failure in the analytics setup is only printed, so startup continues with the
            // steps after it.
            e.printStackTrace();
        }
    }

    private void initLelink(Application application) {
        // Builds the screen-casting settings from the app id and secret held in CommonConstant.
        LelinkSetting lelinkSetting = new LelinkSetting.LelinkSettingBuilder(CommonConstant.LELINK_APPID, CommonConstant.LELINK_APPSECRET).build();
        // Stored in the static field so other screens can reach the manager without going through
        // this class.
        lelinkServiceManager = LelinkServiceManager.getInstance(application);
        lelinkServiceManager.setLelinkSetting(lelinkSetting);
    }

    /**
     * Returns null if called before asyncOnCreate has created the view model.
     */
    public static AppViewModel getAppVM() {
        return appViewModel;
    }
}
