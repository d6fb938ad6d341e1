/*
 * Launches SplashActivity under Robolectric against the backend started in setUp and checks where
 * each launch path leads: a first launch with a token file, a first launch without one, a later
 * launch, and a later launch offered a forced upgrade. Later-launch tests store false under the
 * first-launch key before building the activity, and the assertions read the next started
 * activity, KVUtils settings, the app view model or the latest alert dialog.
 */
package com.taltaro.shenji.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.taltaro.Backend;
import com.taltaro.lib_common.GlobalInit;
import com.taltaro.lib_common.utils.SettingUtils;
import com.taltaro.lib_core.base.App;
import com.taltaro.lib_core.utils.KVUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.time.Duration;

import stub.server.BackendServer;

import static com.taltaro.Await.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * Asserts that nothing has started yet, advances the main looper by one second, then expects
     * MainActivity next, so it checks that the splash waits before opening the main screen.
     */
    private static Intent mainIntentAfterOneSecond() {
        assertNull(shadowOf(App.getApp()).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent intent = shadowOf(App.getApp()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void firstLaunchWithTokenFileReachesMainLoggedIn() throws Exception {
        // The token file sits in a box folder beside the cache dir, inside the app's data dir. Its
        // content is the URL-encoded JSON, then Base64-encoded, and the test expects the splash to
        // consume and delete it.
        File file = new File(App.getApp().getCacheDir().getParent() + "/box", "log.txt");
        file.getParentFile().mkdirs();
        String json = URLEncoder.encode("{\"a\":\"refresh-1\",\"b\":\"device-1\"}", "UTF-8");
        Files.write(file.toPath(), Base64.encode(json.getBytes(), Base64.DEFAULT));

        Robolectric.buildActivity(SplashActivity.class).setup();

        Intent intent = mainIntentAfterOneSecond();
        assertEquals(1, intent.getIntExtra("subTabPosition", -1));
        assertTrue(SettingUtils.getLoginState());
        assertEquals("refresh-1", KVUtils.get("key_refresh_token", ""));
        assertFalse(file.exists());
        assertFalse((boolean) KVUtils.get("key_first_launch", true));
    }

    @Test
    public void firstLaunchWithoutTokenOpensTheWeixinLogin() {
        Robolectric.buildActivity(SplashActivity.class).setup();

        // No looper idling happens here, because the login screen is expected to start during
        // setup itself, with no one-second wait.
        Intent intent = shadowOf(App.getApp()).getNextStartedActivity();
        assertEquals(LoginWithWeiXinActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("isFirstLaunch", false));
    }

    @Test
    public void laterLaunchReachesMainAndChecksTheVersion() {
        KVUtils.put("key_first_launch", false);

        Robolectric.buildActivity(SplashActivity.class).setup();

        // Waits for the celebration value to be set before reading the popup name the backend
        // serves.
        until(() -> GlobalInit.getAppVM().celebration.getValue() != null);
        assertEquals("五一学习节", GlobalInit.getAppVM().celebration.getValue().getPopup().getName());
        assertEquals(0, mainIntentAfterOneSecond().getIntExtra("subTabPosition", -1));
    }

    @Test
    public void aForcedNewVersionIsOfferedWithNoWayAround() {
        KVUtils.put("key_first_launch", false);
        // Edits the backend's served data before launch so that its upgrade entry reports 3.3.0
        // with upgrade set to 0, which the assertions below treat as a forced update.
        JsonObject upgrade = BackendServer.data().getAsJsonObject("appVersion").getAsJsonObject("upgrade");
        upgrade.addProperty("version", "3.3.0");
        upgrade.addProperty("upgrade", 0);

        Robolectric.buildActivity(SplashActivity.class).setup();

        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 v3.3.0", shadowOf(dialog).getTitle().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
    }
}
