/*
 * Tests casting from the course detail player to a TV through the TV connect screen, with the
 * network shadowed as connected Wi-Fi. The devices found are set through the
 * LelinkServiceManager.DEVICES system property, first empty and then as a comma-separated list
 * whose second entry carries an ":offline" suffix. The test plays a video, taps the player's cast
 * button and checks the empty search message. It then searches again from the menu, connects to
 * the first device and checks the connected name and playing url, and finally reopens the screen
 * to confirm a fresh search.
 */
package com.taltaro.module_course.ui.tv_play;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hpplay.sdk.source.browse.api.LelinkServiceManager;
import com.player.view.PlayerView;
import com.selnotro.yifei.route.Routerfit;
import com.taltaro.Await;
import com.taltaro.Backend;
import com.taltaro.lib_common.api.RouterApi;
import com.taltaro.module_course.R;
import com.taltaro.module_course.ui.course.detail.MainDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TVConnectMainActivityTest {

    @After
    public void clearDevices() {
        // System properties are global to the JVM, so the device list is cleared after each test
        // and does not leak into others.
        System.clearProperty(LelinkServiceManager.DEVICES);
    }

    @Test
    public void thePlayersCastButtonSendsThePlayingVideoToTheConnectedTv() {
        Backend.start();
        Context app = RuntimeEnvironment.getApplication();
        // The connectivity service reports an active, connected Wi-Fi network for the screen to
        // read.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        System.setProperty(LelinkServiceManager.DEVICES, "");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Routerfit.register(RouterApi.class).launchShopDetailActivity(11, 2, "我的课程", "0201");
        MainDetailActivity page = Robolectric.buildActivity(MainDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Waits for the course title so the detail data is in before a video is played.
        Await.until(() -> ((TextView) page.findViewById(R.id.text_title)).length() > 0);
        String url = "http://video.course.example/11/1101.mp4";
        page.playVideo("会计概述", url, "v1101", 1101, false, null);
        // The player is the first child of layout_video, and its own first child is the cast
        // button labelled 投屏.
        PlayerView player = (PlayerView) ((ViewGroup) page.findViewById(R.id.layout_video)).getChildAt(0);
        TextView cast = (TextView) player.getChildAt(0);
        assertEquals("投屏", cast.getText().toString());
        cast.performClick();

        ActivityController<TVConnectMainActivity> screen = Robolectric.buildActivity(TVConnectMainActivity.class, shadowOf(page).getNextStartedActivity()).setup();
        TVConnectMainActivity activity = screen.get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Three children appear even with no devices; child 1 carries the message that name()
        // reads.
        Await.until(() -> list.getChildCount() == 3);
        assertEquals("未发现设备，请确认手机与电视连接同一Wi-Fi", name(list));
        // The search leaves no dialog showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        System.setProperty(LelinkServiceManager.DEVICES, "客厅电视,卧室电视:offline");
        activity.findViewById(R.id.text_menu).performClick();
        // The menu starts a new search; 客厅电视 moves into row 1 and the adapter still holds three
        // items with two devices listed.
        Await.until(() -> "客厅电视".equals(name(list)));
        assertEquals(3, list.getAdapter().getItemCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        list.getChildAt(1).performClick();
        // Clicking the device row connects; its state text changes to 已连接, and the connected info
        // reports the url that was playing.
        Await.until(() -> "已连接".equals(((TextView) list.getChildAt(1).findViewById(R.id.text_state)).getText().toString()));
        assertEquals("客厅电视", activity.leLinkPlayer.getConnectedInfo().getName());
        assertEquals(url, activity.leLinkPlayer.getConnectedInfo().getPlayingUrl());

        // a later visit searches again, on its own screen
        screen.pause().stop().destroy();
        System.setProperty(LelinkServiceManager.DEVICES, "书房电视");
        cast.performClick();
        RecyclerView again = Robolectric.buildActivity(TVConnectMainActivity.class, shadowOf(page).getNextStartedActivity()).setup().get().findViewById(R.id.recyclerView);
        Await.until(() -> "书房电视".equals(name(again)));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Reads row 1 as the first device name; with fewer than two children it returns null, which
     * keeps the waits polling.
     */
    private static String name(RecyclerView list) {
        return list.getChildCount() < 2 ? null : ((TextView) list.getChildAt(1).findViewById(R.id.text_name)).getText().toString();
    }
}
