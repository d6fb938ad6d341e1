/*
 * Drives the course detail screen under Robolectric against a stubbed backend and checks its video
 * catalog. The test covers the main tree of chapters and extras, opening one group's video list,
 * playing a free-to-try video, and leaving the list with back. The helpers find whichever child
 * fragment of the catalog is visible and flatten its list rows into strings, so the assertions
 * compare plain text.
 */
package com.taltaro.module_course.ui.course.detail;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selnotro.yifei.route.Routerfit;
import com.taltaro.Await;
import com.taltaro.Backend;
import com.taltaro.lib_common.api.RouterApi;
import com.taltaro.module_course.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoCatalogFragmentTest {

    @Test
    public void catalogShowsTheTreeAndAGroupsVideosPlayWhenFreeToTry() {
        Backend.start();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Routerfit.register(RouterApi.class).launchShopDetailActivity(15, 2, "我的课程", "0201");
        // The router call only starts an intent from the host activity; the detail activity is
        // then built from that recorded intent, so the route's extras reach it as they would in
        // the app.
        MainDetailActivity page = Robolectric.buildActivity(MainDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Waits until the detail response has been stored before the catalog fragment is looked
        // up.
        Await.until(() -> page.dataDetail != null);
        VideoCatalogFragment catalog = (VideoCatalogFragment) page.findFragment(FragmentType.CATALOG);

        Await.until(() -> showing(catalog) instanceof CatalogMainFragment && rows(catalog).size() == 10);
        assertEquals(Arrays.asList("考前直播答疑|直播", "-", "第一章 总论", "会计概述", "第一节 会计要素", "第二章 资产",
                "第一节 货币资金|试听", "-", "初级会计冲刺班|搭配冲刺班效果更佳", "-"), rows(catalog));

        // Child 6 is the free-to-try group 第一节 货币资金 in the row list asserted just above.
        list(catalog).getChildAt(6).performClick();
        Await.until(() -> showing(catalog) instanceof CatalogVideoFragment && rows(catalog).size() == 3);
        assertEquals(Arrays.asList("第一节 货币资金|试听", "2024  库存现金", "银行存款"), rows(catalog));
        list(catalog).getChildAt(1).performClick();
        // Child 1 is the group's first video, and its url is the one handed to the player.
        assertEquals("http://video.course.example/15/1503.mp4", page.playerView.getUrl());

        // Back first closes the video list inside the catalog instead of the activity, as the
        // isFinishing check confirms.
        page.onBackPressed();
        Await.until(() -> showing(catalog) instanceof CatalogMainFragment);
        assertFalse(page.isFinishing());
        // not bought and not in a free directory: it does not play
        list(catalog).getChildAt(3).performClick();
        // The url is still the one from the earlier click, so the second click started no new
        // playback.
        assertEquals("http://video.course.example/15/1503.mp4", page.playerView.getUrl());
    }

    /**
     * Returns the first visible child fragment of the catalog, or null while none is visible;
     * list() casts its view without checking for that.
     */
    private static Fragment showing(VideoCatalogFragment catalog) {
        for (Fragment f : catalog.getChildFragmentManager().getFragments()) if (f.isVisible()) return f;
        return null;
    }

    private static RecyclerView list(VideoCatalogFragment catalog) {
        return (RecyclerView) showing(catalog).getView();
    }

    /**
     * Each row becomes its title, plus a bar and the tip when the tip is visible; a row with no
     * title view becomes "-". For example, title 第一节 货币资金 with visible tip 试听 reads "第一节 货币资金|试听".
     * Only child views attached to the RecyclerView are read.
     */
    private static List<String> rows(VideoCatalogFragment catalog) {
        List<String> rows = new ArrayList<>();
        RecyclerView list = list(catalog);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.text_title);
            TextView tip = list.getChildAt(i).findViewById(R.id.text_free_tip);
            rows.add(title == null ? "-" : title.getText() + (tip.getVisibility() == View.VISIBLE ? "|" + tip.getText() : ""));
        }
        return rows;
    }
}
