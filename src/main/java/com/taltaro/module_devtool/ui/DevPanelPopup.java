/*
 * Shows a bottom popup with three pager tabs of developer information: a global page of build,
 * device, network and login details, a page describing the hosting screen, and a mock page. The
 * constructor inflates the three page bindings and the panel. Each call to show() displays the
 * panel and then refreshes the global and current pages, so their text reflects state at the
 * moment of showing.
 */
package com.taltaro.module_devtool.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.taltaro.lib_common.GlobalInit;
import com.taltaro.lib_common.constant.CommonConstant;
import com.taltaro.lib_common.utils.DeviceUtils;
import com.taltaro.lib_common.utils.SettingUtils;
import com.taltaro.lib_common.view.PopupWindow;
import com.taltaro.lib_core.base.App;
import com.taltaro.lib_core.utils.KVUtils;
import com.taltaro.lib_core.utils.NetworkUtils;
import com.taltaro.module_devtool.BuildConfig;
import com.taltaro.module_devtool.R;
import com.taltaro.module_devtool.databinding.DevPanelPopupBinding;
import com.taltaro.module_devtool.databinding.ViewCurrentBinding;
import com.taltaro.module_devtool.databinding.ViewGlobalBinding;
import com.taltaro.module_devtool.databinding.ViewMockBinding;

import java.util.ArrayList;

public class DevPanelPopup extends PopupWindow {
    private DevPanelPopupBinding binding;
    private Context context;
    private ViewGlobalBinding globalBinding;
    private ViewCurrentBinding currentBinding;
    private ViewMockBinding mockBinding;
    /**
     * Page roots in tab order global, current, mock, matching the tab titles set in initView; the
     * list is filled in the constructor before initView creates the pager adapter from this popup.
     */
    public ArrayList<View> views = new ArrayList<>();

    public DevPanelPopup(Context context) {
        super(context);
        this.context = context;
        globalBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_global, null, false);
        currentBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_current, null, false);
        mockBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_mock, null, false);
        views.add(globalBinding.getRoot());
        views.add(currentBinding.getRoot());
        views.add(mockBinding.getRoot());
        initView();
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dev_panel_popup, null, false);

        // The pager and tab strip are wired only when the context is a FragmentActivity; with any
        // other context the panel is still inflated and shown, but its tabs get no adapter or
        // titles.
        if (context instanceof FragmentActivity) {
            //初始化分页和标签
            binding.viewPager.setAdapter(new ViewPagerAdapter(this));
            binding.tabLayout.setViewPager(binding.viewPager, new String[]{"全局", "当前", "Mock"});
            binding.tabLayout.setCurrentTab(0);
        }
    }

    public void show() {
        // A non-Activity context is passed to showFromBottom as null rather than cast. The pages
        // are filled after the popup is shown, on every call, so repeated shows pick up changed
        // network, login or base URL values.
        showFromBottom(binding.getRoot(), context instanceof Activity ? (Activity) context : null);
        handleGlobalView();
        handleCurrentView();
    }

    /**
     * 全局
     */
    private void handleGlobalView() {
        globalBinding.textCompileTime.setText(String.format("编译时间：%s", BuildConfig.COMPILE_TIME));
        globalBinding.textEnv.setText("环境信息"
                + "\n"
                + "Android版本：" + Build.VERSION.RELEASE

                + "\n"
                + "设备厂商：" + DeviceUtils.getManufacturer()

                + "\n"
                + "设备型号：" + DeviceUtils.getModel()

                + "\n"
                + "应用包名：" + CommonConstant.PACKAGE_NAME

                + "\n"
                + "当前平台：" + CommonConstant.PLATFORM_TYPE

                + "\n"
                + "当前渠道：" + CommonConstant.CHANNEL

                + "\n"
                + "当前环境：" + BuildConfig.SERVER_ENV

                + "\n"
                + "网络状态：" + NetworkUtils.getNetWorkTypeName()

                + "\n"
                + "接口Base：" + GlobalInit.getAppVM().retrofitBaseUrl.get()
        );
        // The pro button is always drawn in the active colour and the other three in grey; no
        // state is read to choose among them.
        globalBinding.btnDev.setBackgroundColor(App.getSafeColor(R.color.buttonBackgroundGrey));
        globalBinding.btnCp.setBackgroundColor(App.getSafeColor(R.color.buttonBackgroundGrey));
        globalBinding.btnPro.setBackgroundColor(App.getSafeColor(R.color.textActiveBlue));
        globalBinding.btnMock.setBackgroundColor(App.getSafeColor(R.color.buttonBackgroundGrey));
        // The openId line falls back to an empty string when nothing is stored under the login
        // key.
        globalBinding.textUser.setText("用户信息" + "\n"
                + "是否登录：" + SettingUtils.getLoginState() + "\n"
                + "openId：" + KVUtils.get("key_login_user_open_id", "") + "\n"
        );
    }

    /**
     * 当前
     */
    private void handleCurrentView() {
        Context topContext = context;
        String pageUrl = "";
        // pageUrl stays empty unless the context implements the analytics ScreenAutoTracker
        // interface; in that case its screen URL is shown next to the context's simple class name.
        if (topContext instanceof ScreenAutoTracker) {//神策数据
            ScreenAutoTracker trackerEvents = (ScreenAutoTracker) topContext;
            pageUrl = trackerEvents.getScreenUrl();
        }
        currentBinding.text.setText(
                "Activity：" + this.context.getClass().getSimpleName() + "\n"
                + "pageUrl：" + pageUrl + "\n"
        );
    }
}
