package com.taltaro.module_course.ui.tv_play;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hpplay.sdk.source.browse.api.LelinkServiceManager;
import com.taltaro.Await;
import com.taltaro.lib_common.GlobalInit;
import com.taltaro.module_course.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TVConnectMainActivityTest {

    @After
    public void clearDevices() {
        System.clearProperty(LelinkServiceManager.DEVICES);
    }

    @Test
    public void listsOnlineTvsAndPushesTheUrlToTheOneConnected() {
        Await.until(() -> GlobalInit.getAppVM() != null);
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        System.setProperty(LelinkServiceManager.DEVICES, "");
        Intent intent = new Intent(app, TVConnectMainActivity.class).putExtra("url", "http://127.0.0.1/v1.m3u8");
        TVConnectMainActivity activity = Robolectric.buildActivity(TVConnectMainActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        Await.until(() -> list.getChildCount() == 3);
        assertEquals("未发现设备，请确认手机与电视连接同一Wi-Fi", name(list));

        System.setProperty(LelinkServiceManager.DEVICES, "客厅电视,卧室电视:offline");
        activity.findViewById(R.id.text_menu).performClick();
        Await.until(() -> "客厅电视".equals(name(list)));
        assertEquals(3, list.getAdapter().getItemCount());

        list.getChildAt(1).performClick();
        Await.until(() -> "已连接".equals(((TextView) list.getChildAt(1).findViewById(R.id.text_state)).getText().toString()));
        assertEquals("客厅电视", activity.leLinkPlayer.getConnectedInfo().getName());
        assertEquals("http://127.0.0.1/v1.m3u8", activity.leLinkPlayer.getConnectedInfo().getPlayingUrl());
    }

    private static String name(RecyclerView list) {
        return list.getChildCount() < 2 ? null : ((TextView) list.getChildAt(1).findViewById(R.id.text_name)).getText().toString();
    }
}
