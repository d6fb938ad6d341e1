/*
 * Drives MainDetailActivity, the course detail page, under Robolectric against BackendServer. Each
 * test opens a course by id through the RouterApi route the app uses and waits for the detail to
 * load. The tests cover prices, tabs and bottom buttons, the cart, line switching, catalog back,
 * questions, share-to-unlock, a payment refresh, a late claim reply and a dialog kept across
 * recreation. Course ids select records in the server data, which some tests edit first. setUp
 * resets login state and the page's static line caches.
 */
package com.taltaro.module_course.ui.course.detail;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selnotro.yifei.route.Routerfit;
import com.taltaro.Await;
import com.taltaro.Backend;
import com.taltaro.lib_common.GlobalInit;
import com.taltaro.lib_common.api.RouterApi;
import com.taltaro.lib_common.utils.SettingUtils;
import com.taltaro.lib_common.view.AddQuestionPopupWindow;
import com.taltaro.module_course.R;
import com.taltaro.module_course.http.course.CourseDetail;
import com.taltaro.module_course.ui.crack.ShareCrackActivePopupWindow;
import com.taltaro.module_course.ui.crack.ShareCrackPopupWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.server.BackendServer;
import stub.share.WxShare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainDetailActivityTest {
    /**
     * A plain activity from which the router starts the detail page.
     */
    private ActivityController<FragmentActivity> host;
    private ActivityController<MainDetailActivity> controller;
    private MainDetailActivity page;

    @Before
    public void setUp() {
        Backend.start();
        SettingUtils.setLoginState(true);
        SettingUtils.setBindWeixinState(true);
        SettingUtils.setBindPhoneState(true);
        // currentLineDomain and vidLineMap are static. Without clearing them, a line picked in one
        // test would carry into the next.
        MainDetailActivity.currentLineDomain = null;
        MainDetailActivity.vidLineMap.clear();
    }

    @After
    public void tearDown() {
        // the router starts the next page from the top activity
        if (controller != null) controller.destroy();
        if (host != null) host.destroy();
    }

    /** Opens the page as the app does, through its route from a screen, and waits for the detail. */
    private void open(int courseId) {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // Only the course id changes between tests; the other route arguments stay fixed.
        Routerfit.register(RouterApi.class).launchShopDetailActivity(courseId, 2, "我的课程", "0201");
        // The route starts the page from the host. Its recorded Intent is replayed into a
        // controller, so the page gets the extras the app would pass.
        Intent intent = shadowOf(host.get()).getNextStartedActivity();
        controller = Robolectric.buildActivity(MainDetailActivity.class, intent).setup();
        page = controller.get();
        // dataDetail is filled once the detail request answers, so it is polled.
        Await.until(() -> page.dataDetail != null);
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private List<Object> bottomRightTags() {
        List<Object> tags = new ArrayList<>();
        // Bottom-right buttons are told apart by their tags, which are label strings such as 评价.
        for (int i = 0; i < page.bottomRight.getChildCount(); i++) tags.add(page.bottomRight.getChildAt(i).getTag());
        return tags;
    }

    private static Fragment showing(VideoCatalogFragment catalog) {
        // The catalog swaps child fragments, and the visible one is the one on screen.
        for (Fragment f : catalog.getChildFragmentManager().getFragments()) if (f.isVisible()) return f;
        return null;
    }

    @Test
    public void boughtCourseShowsItsDetailTabsAndRatingAndShare() {
        open(11);
        // The title view belongs to lib_common's action bar, hence lib_common's R.
        assertEquals("课程详情", text(com.taltaro.lib_common.R.id.title));
        assertEquals("初级会计实务精讲班", text(R.id.text_title));
        assertEquals("￥299", text(R.id.text_price));
        assertEquals("￥399", text(R.id.text_price_previous));
        // a course opens on its catalog; all three tabs are offered
        assertTrue(page.findFragment(FragmentType.CATALOG).isVisible());
        for (int tab : new int[] {R.id.tab_detail, R.id.tab_catalog, R.id.tab_comment}) {
            assertEquals(View.VISIBLE, page.findViewById(tab).getVisibility());
        }
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_bottom).getVisibility());
        // A bought course hides the cart-and-buy bar and offers rating and sharing instead.
        assertEquals(View.GONE, page.findViewById(R.id.layout_btn_shop).getVisibility());
        assertEquals(Arrays.asList("评价", "去分享"), bottomRightTags());
    }

    @Test
    public void unboughtCourseOffersCartAndBuy() {
        open(21);
        assertEquals("￥399", text(R.id.text_price));
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_btn_shop).getVisibility());
        assertEquals(View.GONE, page.bottomRight.getVisibility());
        // Adding to the cart posts the course's product id, 2021 for course 21. The red dot on the
        // cart shows after the reply.
        page.findViewById(R.id.text_shop_add).performClick();
        Await.until(() -> page.findViewById(R.id.view_shopping_red).getVisibility() == View.VISIBLE);
        assertTrue(BackendServer.posted("/wxpub/api/shopping_cart_add").get(0).contains("\"product_id\":\"2021\""));
    }

    @Test
    public void lineSwitchPlaysTheDecodedHlsAddress() {
        open(11);
        String url = "http://video.course.example/11/1101.mp4";
        page.playVideo("会计概述", url, "v1101", 1101, false, null);
        assertEquals(url, page.playerView.getUrl());
        // lines: the default, a domain swap, an HLS line
        assertEquals(3, page.playerView.getLineDomains().size());
        page.playerView.selectLine(1);
        assertEquals("http://cdn2.course-video.example/11/1101.mp4", page.playerView.getUrl());
        page.playerView.selectLine(2);
        String hls = "http://hls.course-video.example/hls/11/1101.m3u8";
        Await.until(() -> hls.equals(page.playerView.getUrl()));
        // the address is kept for half an hour: playing again asks the backend no more
        page.playVideo("会计概述", url, "v1101", 1101, false, null);
        assertEquals(hls, page.playerView.getUrl());
        // A single post to /storage/video/hls proves the second play reused the kept address.
        assertEquals(1, BackendServer.posted("/storage/video/hls").size());
    }

    @Test
    public void backLeavesTheCatalogsVideoListFirst() {
        open(21);
        // this course's catalog opens on its class list
        VideoCatalogFragment catalog = (VideoCatalogFragment) page.findFragment(FragmentType.CATALOG);
        Await.until(() -> showing(catalog) instanceof CatalogMainFragment);
        // class_1 opens that class's video list inside the catalog.
        catalog.startVideoFragment("class_1", null);
        Await.until(() -> showing(catalog) instanceof CatalogVideoFragment);
        // The first back only returns the catalog to its class list, and the page stays open.
        page.onBackPressed();
        Await.until(() -> showing(catalog) instanceof CatalogMainFragment);
        assertFalse(page.isFinishing());
        // A back press on the class list finishes the page.
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void askingAQuestionGoesThroughTheSolutionService() {
        open(11);
        page.playVideo("会计概述", "http://video.course.example/11/1101.mp4", "v1101", 1101, false, null);
        // The question button sits in the first child of the view under the player.
        View underPlayer = ((ViewGroup) page.findViewById(R.id.layout_video_black)).getChildAt(0);
        underPlayer.findViewById(R.id.text_dayi).performClick();
        // The popup opens after a delay, so both its type and its showing state are polled.
        Await.until(() -> latestPopup() instanceof AddQuestionPopupWindow && latestPopup().isShowing());

        // a photo taken while the popup is open goes with the question; the answer says when it is replied to
        View content = latestPopup().getContentView();
        GlobalInit.getAppVM().takePhotoResult.setValue(TResult.of(new TImage("/cache/q1.jpg")));
        ((EditText) content.findViewById(com.taltaro.lib_common.R.id.edit_question)).setText("存货跌价怎么算？");
        // Submitting posts the text, the photo path and course_id 11 to add_solution. The reply
        // closes the popup and raises an alert.
        content.findViewById(com.taltaro.lib_common.R.id.text_question_submit).performClick();
        Await.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        String posted = BackendServer.posted("/wxpub/api/add_solution").get(0);
        assertTrue(posted.contains("存货跌价怎么算？") && posted.contains("/cache/q1.jpg") && posted.contains("\"course_id\":11"));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("24小时内回复"));
        assertFalse(latestPopup().isShowing());
    }

    @Test
    public void shareToUnlockShowsTheRankingThenClaimsWhenFull() {
        open(13);
        // Course 13 needs 3 helpers and has 1 so far. The first button invites and the second buys
        // the course alone.
        assertEquals(Arrays.asList("分享3人免费开通\n(已有1人领取)", "￥199\n单独购买"), bottomRightTags());
        page.bottomRight.getChildAt(0).performClick();
        Await.until(() -> latestPopup() instanceof ShareCrackPopupWindow);
        ViewGroup ranks = latestPopup().getContentView().findViewById(R.id.layout_rank);
        // Each ranking row is a TextView with rank, name and invite count.
        assertEquals("1. 小红  邀请3人", ((TextView) ranks.getChildAt(0)).getText().toString());
        latestPopup().getContentView().findViewById(R.id.text_weixin).performClick();
        // WxShare.shared() lists every share made, and the last one must point at course 13.
        assertTrue(WxShare.shared().get(WxShare.shared().size() - 1).url.contains("course_id=13"));

        // two more friends helped: the tap now claims the course, and the page shows it opened
        BackendServer.data().getAsJsonArray("courseDetails").get(1).getAsJsonObject()
                .getAsJsonObject("activityShareStatus").addProperty("shareUserNum", 3);
        // requestDetail reloads from the edited data, and the bottom buttons follow the new helper
        // count.
        page.requestDetail();
        Await.until(() -> page.dataDetail.getActivityShareStatus().getShareUserNum() == 3);
        page.bottomRight.getChildAt(0).performClick();
        Await.until(() -> latestPopup() instanceof ShareCrackActivePopupWindow);
        // Advancing the main clock by a second lets delayed main-thread work after the claim run,
        // and then the page shows the bought-course buttons.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Await.until(() -> bottomRightTags().equals(Arrays.asList("评价", "去分享")));
    }

    @Test
    public void aPayRefreshReloadsTheDetailOnceHoweverOftenThePageCameBack() throws InterruptedException {
        open(11);
        // Three pause and resume cycles check that coming back repeatedly does not multiply the
        // reaction to one refresh.
        for (int i = 0; i < 3; i++) controller.pause().resume();
        List<CourseDetail> loaded = new ArrayList<>();
        page.detailViewModel.courseDetail.observeForever(loaded::add);
        // observeForever delivers the current detail at once. Clearing drops it, so only reloads
        // caused by the refresh count.
        loaded.clear();
        GlobalInit.getAppVM().refreshPayPage.setValue(true);
        Await.until(() -> !loaded.isEmpty());
        // The extra waiting catches a second reload that arrives late.
        idleAWhile();
        assertEquals(1, loaded.size());
    }

    @Test
    public void aClaimAnsweredAfterThePageClosedShowsNothing() throws InterruptedException {
        // With 3 helpers already, the first tap sends the claim at once.
        BackendServer.data().getAsJsonArray("courseDetails").get(1).getAsJsonObject()
                .getAsJsonObject("activityShareStatus").addProperty("shareUserNum", 3);
        open(13);
        page.bottomRight.getChildAt(0).performClick();
        // the page closes once the claim is sent, before its answer is handled
        for (int i = 0; i < 1000 && BackendServer.posted("/wxpub/share/active").isEmpty(); i++) Thread.sleep(10);
        controller.destroy();
        controller = null;
        idleAWhile();
        // Exactly one claim was sent, and its reply after destroy must not open the claimed popup.
        assertEquals(1, BackendServer.posted("/wxpub/share/active").size());
        assertFalse(latestPopup() instanceof ShareCrackActivePopupWindow);
    }

    @Test
    public void theVipBuyDialogComesBackAfterARotation() {
        // Course 51 with shicaoVip set to 0 offers the VIP purchase behind text_only.
        BackendServer.data().getAsJsonArray("courseDetails").get(4).getAsJsonObject().addProperty("shicaoVip", 0);
        open(51);
        page.findViewById(R.id.text_only).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys and rebuilds the activity as a rotation does. The fragment manager
        // must then restore the dialog fragment.
        page = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = page.getSupportFragmentManager().findFragmentByTag("").requireView();
        assertEquals("会计实操VIP", ((TextView) dialog.findViewById(R.id.text_title)).getText().toString());
    }

    private static void idleAWhile() throws InterruptedException {
        // Five rounds of a 100 ms sleep and a main-looper idle give background replies time to
        // arrive and run.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static PopupWindow latestPopup() {
        // Robolectric records the popup windows the app shows, and the latest is the one the page
        // just opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
