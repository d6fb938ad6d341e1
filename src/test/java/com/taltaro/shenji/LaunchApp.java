/*
 * Runs the app's launch path twice and prints what each screen shows instead of asserting on it. A
 * Base64 token file is written under the app's data directory first. Each launch() starts
 * SplashActivity as the launcher would, idles one second and follows the intent it started into
 * MainActivity. If MainActivity requested a result, launch() builds that screen, picks 初级会计实务 and
 * returns its result. The first MainActivity is destroyed before the second launch, which runs on
 * whatever the first one stored.
 */
package com.taltaro.shenji;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltaro.Await;
import com.taltaro.Backend;
import com.taltaro.lib_common.utils.SettingUtils;
import com.taltaro.lib_core.base.App;
import com.taltaro.lib_core.utils.KVUtils;
import com.taltaro.shenji.ui.MainActivity;
import com.taltaro.shenji.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the backend stand-in, then the launcher's SplashActivity on a first launch (the old
 * version left its token file) and on the next launch; the router leads into MainActivity, whose
 * screen is printed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class LaunchApp {
    /**
     * Maps the stored main_bottom_tab_position to a printable name; an index outside 0 to 3 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] TABS = {"题库", "课程", "商城", "我的"};

    @Test
    public void launch() throws Exception {
        Backend.start();
        // The file goes in a box folder beside the cache directory, inside the app's data
        // directory; mkdirs creates that folder first.
        File token = new File(App.getApp().getCacheDir().getParent() + "/box", "log.txt");
        token.getParentFile().mkdirs();
        // The JSON is URL-encoded, then Base64-encoded with Base64.DEFAULT, which inserts line
        // breaks into long output; getBytes uses the platform default charset.
        String json = URLEncoder.encode("{\"a\":\"refresh-token-100001\",\"b\":\"device-100001\"}", "UTF-8");
        Files.write(token.toPath(), Base64.encode(json.getBytes(), Base64.DEFAULT));

        ActivityController<MainActivity> main = launch("首次启动（旧版留下了 token 文件）");
        // The first MainActivity is taken through pause, stop and destroy before the second
        // launch.
        main.pause().stop().destroy();
        launch("再次启动");
    }

    /**
     * Returns the set-up MainActivity controller so the caller can tear it down.
     */
    private static ActivityController<MainActivity> launch(String title) throws Exception {
        // Each getNextStartedActivity call removes one queued intent, so the empty loop drains the
        // application's queue and ends when it returns null.
        while (shadowOf(App.getApp()).getNextStartedActivity() != null) {
            // only what this launch opens counts
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(App.getApp(), SplashActivity.class);
        // Builds the splash from an ACTION_MAIN, CATEGORY_LAUNCHER intent aimed at SplashActivity,
        // the kind a home-screen tap delivers.
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        // Advances the main looper's clock by one second, so navigation the splash posts with a
        // delay up to that long runs now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(App.getApp()).getNextStartedActivity();
        assertNotNull("the splash opened nothing", next);
        System.out.println("\n===== " + title + "：启动页 → " + next.getComponent().getShortClassName()
                + "，已登录 " + SettingUtils.getLoginState());
        // MainActivity is built from the splash's own intent, so it gets the extras set by the
        // splash side.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        settle();
        ShadowActivity.IntentForResult request;
        do { // the plain starts (requestCode -1) are queued here too
            request = shadowOf(main.get()).getNextStartedActivityForResult();
        } while (request != null && request.requestCode < 0);
        // The screen class is resolved from the request's component name; asSubclass throws
        // ClassCastException if that class is not an Activity.
        if (request != null) {
            // the question tab asks for a subject first; the user picks 初级会计实务
            Activity chooser = Robolectric.buildActivity(Class.forName(request.intent.getComponent().getClassName())
                    .asSubclass(Activity.class), request.intent).setup().get();
            settle();
            System.out.println("→ " + chooser.getClass().getSimpleName() + "，选择“初级会计实务”：");
            print(chooser.getWindow().getDecorView(), "  ");
            find(chooser.getWindow().getDecorView(), "初级会计实务").performClick();
            // The chooser's own result code and data are handed to MainActivity, as they would be
            // when the chooser returns.
            shadowOf(main.get()).receiveResult(request.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
            settle();
        }
        // Prints the tab whose index is stored under main_bottom_tab_position, or the first tab
        // when nothing is stored.
        System.out.println("→ MainActivity，底部标签：" + TABS[(int) KVUtils.get("main_bottom_tab_position", 0)]);
        print(main.get().getWindow().getDecorView(), "  ");
        return main;
    }

    /**
     * Await.until polls a condition that only turns true after 2000 ms of wall-clock time, so
     * settle always lasts at least that long.
     */
    private static void settle() {
        long end = System.currentTimeMillis() + 2000;
        Await.until(() -> System.currentTimeMillis() > end);
    }

    /**
     * Depth-first search for the first TextView whose text equals the string; a leaf skips the
     * loop because its condition checks for ViewGroup on each pass. Returns null when nothing
     * matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts the screen shows; each list row on a line of its own. */
    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only non-empty texts print, so blank labels add no lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            // The count is the adapter's total, which can exceed the laid-out rows printed below:
            // an adapter of 20 items with 6 rows on screen prints 20 in the header and then six
            // row lines. A list without an adapter shows 0.
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            System.out.println(indent + "[列表 " + count + " 行]");
            for (int i = 0; i < list.getChildCount(); i++) {
                List<String> row = new ArrayList<>();
                texts(list.getChildAt(i), row);
                // A row's texts are joined with " | "; a row without visible text prints the
                // placeholder instead.
                System.out.println(indent + "  - " + (row.isEmpty() ? "（无文字）" : String.join(" | ", row)));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    /**
     * Collects one row's visible, non-empty texts in depth-first order, by the same visibility
     * rule as print.
     */
    private static void texts(View view, List<String> row) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            row.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), row);
            }
        }
    }
}
