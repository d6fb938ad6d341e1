/*
 * Lists nearby TV devices found through the shared lelink service manager and casts the intent's
 * url to the one the user connects to. The list starts with a title row, a "no device" row and an
 * image row. Each successful browse result replaces every device or no-device row at position 1,
 * between the title and image rows. Searching starts on first creation and again from the refresh
 * menu item. handleView must run before viewCreated: it installs the adapter that viewCreated
 * notifies, and it creates the player whose connect callback starts playback.
 */
package com.taltaro.module_course.ui.tv_play;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.LelinkPlayer;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import com.taltaro.lib_common.GlobalInit;
import com.taltaro.lib_common.base_ui.BaseVMActivity;
import com.taltaro.lib_common.mvvm.base.BaseViewModel;
import com.taltaro.lib_common.utils.ListUtil;
import com.taltaro.lib_core.toast.T;
import com.taltaro.lib_core.utils.NetworkUtils;
import com.taltaro.module_course.R;
import com.taltaro.module_course.databinding.ActivityTvConnectBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

/**
 * 投屏到电视
 */
@SensorsDataIgnoreTrackAppViewScreen
public class TVConnectMainActivity extends BaseVMActivity<ActivityTvConnectBinding, BaseViewModel<TVConnectMainActivity>> {

    /** This screen's rows; each visit seeds its own. */
    private List<TVConnectMainModel> list = new ArrayList<>();

    public LelinkPlayer leLinkPlayer;//HPlay投屏播放器

    private String url;

    @Override
    public void initParam(Intent intent, Bundle bundle) {
        // getStringExtra returns null when the extra is absent, and that value is passed straight
        // to push on connect.
        url = intent.getStringExtra("url");
    }

    @Override
    public int layoutId(Bundle savedInstanceState) {
        return R.layout.activity_tv_connect;
    }

    @Override
    public BaseViewModel<TVConnectMainActivity> bindViewModel(ActivityTvConnectBinding binding) {
        return null;
    }

    @Override
    public void handleView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new TVConnectMainAdapter(TVConnectMainActivity.this, list));

        binding.actionBar.title.setText("投电视");
        binding.actionBar.back.setOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.actionBar.textMenu.setText("刷新");
        binding.actionBar.textMenu.setOnClickListener(v -> {
            search();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The player is created once per activity; its connect listener fires for any connection
        // made through this public field.
        leLinkPlayer = new LelinkPlayer(this);
        leLinkPlayer.setConnectListener(new IConnectListener() {
            @Override
            public void onConnect(LelinkServiceInfo lelinkServiceInfo, int extra) {
                T.show("设备已连接");

                // Playback starts automatically as soon as a device connects, using the url from
                // the intent.
                push(url);

                Objects.requireNonNull(binding.recyclerView.getAdapter()).notifyDataSetChanged();
            }

            @Override
            public void onDisconnect(LelinkServiceInfo lelinkServiceInfo, int what, int extra) {
                // A what code of 212010 is reported as a failed connection; any other code is
                // reported as a disconnect.
                if (212010 == what) {
                    T.show("设备连接失败");
                } else {
                    T.show("设备断开连接");
                }
            }
        });
    }

    @Override
    public void viewCreated() {
        super.viewCreated();

        // A non-empty list means this instance is already seeded, listening and searching.
        if (!list.isEmpty()) {
            return;
        }

        list.add(new TVConnectMainModel(TVConnectMainModel.TYPE_TITLE));
        list.add(new TVConnectMainModel(TVConnectMainModel.TYPE_DEVICE_NO));
        list.add(new TVConnectMainModel(TVConnectMainModel.TYPE_IMAGE));

        Objects.requireNonNull(binding.recyclerView.getAdapter()).notifyDataSetChanged();

        //侦听回调
        GlobalInit.lelinkServiceManager.setOnBrowseListener(new IBrowseListener() {
            @Override
            public void onBrowse(int state, List<LelinkServiceInfo> lelinkServiceInfos) {
                // Loading is dismissed for every browse callback, whether it succeeded or failed.
                dismissLoading();
                boolean isDevice = false;
                if (state == 1) {
                    Timber.d("搜索成功");
                    // Both device rows and the placeholder row are removed first, so repeated
                    // searches replace the previous result instead of stacking rows.
                    ListUtil.remove(list, it -> it.type == TVConnectMainModel.TYPE_DEVICE || it.type == TVConnectMainModel.TYPE_DEVICE_NO);

                    for (LelinkServiceInfo serviceInfo : lelinkServiceInfos) {
                        // Devices that are neither online nor connected are skipped.
                        if (serviceInfo.isOnLine() || serviceInfo.isConnect()) {
                            TVConnectMainModel model = new TVConnectMainModel(TVConnectMainModel.TYPE_DEVICE);
                            model.lelinkServiceInfo = serviceInfo;

                            isDevice = true;
                            // Each device is inserted at index 1, so devices appear in reverse
                            // order of the SDK list; with devices A then B, the rows become title,
                            // B, A, image.
                            list.add(1, model);
                        }
                    }
                    // When no device qualified, the placeholder row is put back at index 1 so the
                    // list keeps its three-part shape.
                    if (!isDevice) {
                        list.add(1, new TVConnectMainModel(TVConnectMainModel.TYPE_DEVICE_NO));
                    }
                } else {
                    T.show("搜索失败");
                }
                // The adapter is refreshed only on success, because a failed search leaves the
                // list untouched.
                if (state == 1) {
                    Objects.requireNonNull(binding.recyclerView.getAdapter()).notifyDataSetChanged();
                }
            }
        });

        search();//進來先搜索
    }

    private void search() {
        // Without Wi-Fi the search is refused and no loading dialog is shown.
        if (!NetworkUtils.isWifi()) {
            T.show("请打开Wi-Fi后重试");
            return;
        }

        // Any running browse is stopped before a new one starts, so pressing refresh restarts the
        // search instead of overlapping it.
        GlobalInit.lelinkServiceManager.stopBrowse();
        GlobalInit.lelinkServiceManager.browse(0);
        // The loading dialog stays up until the next onBrowse callback dismisses it.
        showLoading("搜索中..", true);
    }

    @Override
    protected void onDestroy() {
        // The browse listener is cleared on the global manager, which outlives this screen, so
        // that it no longer calls into a destroyed activity and its list.
        GlobalInit.lelinkServiceManager.setOnBrowseListener(null);
        super.onDestroy();
    }

    @Override
    public String getScreenUrl() {
        return "/tv/connnect/activity";
    }

    private void push(String path) {
        LelinkPlayerInfo lelinkPlayerInfo = new LelinkPlayerInfo();//播放信息
        lelinkPlayerInfo.setType(102);//传入的参数 类型，用于区分是图片还是视频 TYPE_VIDEO为视频 TYPE_AOODIO是音频
        lelinkPlayerInfo.setUrl(path);//视频地址
        // The data source is set before start, and each call replaces what the player was casting.
        leLinkPlayer.setDataSource(lelinkPlayerInfo);//设置数据源地址
        leLinkPlayer.start();//开始投屏播放
    }
}
