/*
 * Tests MainActivity, built by mainController() with the router's extras so it opens on the Mine
 * tab. One test checks that tab fragments, found by tag, show one at a time and that the chosen
 * tab survives recreation. Others check that the Mine dot hides once tapped and stays hidden on a
 * later launch, and that a logged-in user sees the top ad. The last two cover the campaigns float
 * button loading its image after SplashActivity fetched the campaign, and a push message handed to
 * SplashActivity appearing as a dialog on MainActivity.
 */
package com.taltaro.shenji.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.taltaro.Backend;
import com.taltaro.lib_common.GlobalInit;
import com.taltaro.lib_common.constant.CommonConstant;
import com.taltaro.lib_common.utils.SettingUtils;
import com.taltaro.lib_core.base.App;
import com.taltaro.lib_core.utils.KVUtils;
import com.taltaro.shenji.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.URI;

import static com.taltaro.Await.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /** MainActivity as the router's skipMainActivity(0, 3, false) starts it: on the Mine tab. */
    static ActivityController<MainActivity> mainController() {
        // bottomTabPosition 3 selects the Mine tab, whose fragment is tagged user.
        Intent intent = new Intent(App.getApp(), MainActivity.class).putExtra("subTabPosition", 0)
                .putExtra("bottomTabPosition", 3).putExtra("isFromLoginOrRegister", false);
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    static MainActivity launchMain() {
        return mainController().get();
    }

    /**
     * Reports true only for a fragment found by that tag and visible; a fragment that is added but
     * hidden returns false.
     */
    private static boolean shown(MainActivity main, String tag) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isVisible();
    }

    @Test
    public void aTabTapShowsThatTabAloneAndARecreatedScreenReturnsToIt() {
        ActivityController<MainActivity> controller = mainController();
        assertTrue(shown(controller.get(), "user"));

        controller.get().findViewById(R.id.layout_course).performClick();
        // Idles the main looper so the tab switch's fragment transaction has run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(controller.get(), "course"));
        assertFalse(shown(controller.get(), "user"));

        // After recreate the controller holds the rebuilt activity, so the checks below read the
        // new screen, which must come back on the course tab.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(controller.get(), "course"));
        assertFalse(shown(controller.get(), "user"));
    }

    @Test
    public void theMineDotStaysGoneOnceMineWasTapped() {
        MainActivity main = launchMain();
        View dot = main.findViewById(R.id.img_mine_tip);
        assertEquals(View.VISIBLE, dot.getVisibility());

        main.findViewById(R.id.layout_mine).performClick();
        assertEquals(View.GONE, dot.getVisibility());
        // A second, newly built MainActivity also starts with the dot gone, so the tap's effect is
        // stored beyond the first activity.
        assertEquals(View.GONE, launchMain().findViewById(R.id.img_mine_tip).getVisibility());
    }

    @Test
    public void aLoggedInUserSeesTheTopAdTheServerMarks() {
        SettingUtils.setLoginState(true);
        MainActivity main = launchMain();

        View ad = main.findViewById(R.id.layout_ad);
        // The ad layout becomes visible only after the server's data arrives, hence the wait.
        until(() -> ad.getVisibility() == View.VISIBLE);
        assertEquals("实操VIP限时优惠", ((TextView) main.findViewById(R.id.text_ad_title)).getText().toString());
        assertEquals("真账实操全套课程，今日报名立减200元", ((TextView) main.findViewById(R.id.text_ad)).getText().toString());
    }

    @Test
    public void theCampaignsFloatButtonShowsItsImage() {
        // images are addressed on HOST_API, the stand-in's default address
        Backend.start(URI.create(CommonConstant.HOST_API).getPort());
        // Sets key_first_launch to false before the splash is built.
        KVUtils.put("key_first_launch", false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The campaign ends up in the app view model's celebration value; MainActivity is only
        // built once that value is set.
        until(() -> GlobalInit.getAppVM().celebration.getValue() != null);

        ImageView hover = launchMain().findViewById(R.id.access_activity);
        // The image loads asynchronously; the wait ends when a drawable is set, and the button
        // must also have a click listener.
        until(() -> hover.getDrawable() != null);
        assertTrue(hover.hasOnClickListeners());
    }

    @Test
    public void aPushBodyShowsItsDialogOnMain() {
        KVUtils.put("key_first_launch", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // onMessage is called directly with a push JSON body whose title and text become the
        // dialog's title and message.
        splash.onMessage(new Intent().putExtra("body", "{\"msg_id\":\"m1\",\"display_type\":\"notification\","
                + "\"body\":{\"title\":\"直播提醒\",\"text\":\"初级会计实务直播马上开始\",\"after_open\":\"go_app\"},"
                + "\"extra\":{\"live_id\":\"88\"}}"));

        // The push was handed to the splash, but the dialog is expected on this MainActivity,
        // built afterwards.
        launchMain();

        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("直播提醒", shadowOf(dialog).getTitle().toString());
        assertEquals("初级会计实务直播马上开始", shadowOf(dialog).getMessage().toString());
        // Besides the title and message, the positive button's label is checked.
        assertEquals("立即观看", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }
}
