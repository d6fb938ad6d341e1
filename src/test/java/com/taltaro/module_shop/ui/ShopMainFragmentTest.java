/*
 * Tests the shop tab fragment from the ServiceApi provider, which holds its pages in its child
 * fragment manager: a ShopMainAllFragment for all sections and a ShopMainSubFragment per
 * profession id. page() looks these up. The first test reads the All page's grid through its
 * adapter, edits the backend stub's shopHome data and refreshes, then picks a profession and
 * checks that column's courses. The second test recreates the host and waits for the column pages
 * to return. texts() and collect() flatten a page's views into trimmed strings.
 */
package com.taltaro.module_shop.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selnotro.yifei.route.Routerfit;
import com.taltaro.Await;
import com.taltaro.Backend;
import com.taltaro.lib_common.api.ServiceApi;
import com.taltaro.module_shop.R;
import com.taltaro.module_shop.entity.ShopSectionEntity;
import com.taltaro.module_shop.ui.adapter.ShopRemmendAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShopMainFragmentTest {

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void tabShowsAllSectionsThenAColumnsCourses() {
        Backend.start();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment shop = Routerfit.register(ServiceApi.class).getShopMainFragmentProvider().newFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shop).commitNow();

        // page() gives null until the child page exists and texts(null) is an empty list, so the
        // wait keeps polling until the course appears.
        Await.until(() -> texts(page(shop, null)).contains("初级会计实务精讲班"));
        ViewGroup refresh = (ViewGroup) page(shop, null).requireView();
        RecyclerView grid = null;
        // The grid is a RecyclerView among the direct children of the page's root; if there are
        // several, the last one is kept.
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof RecyclerView) grid = (RecyclerView) refresh.getChildAt(i);
        }
        List<String> sections = new ArrayList<>();
        // Reading the adapter data instead of views counts rows that are not laid out too: header
        // rows give their header, other rows their course name. This is why 初级会计实务精讲班 appears once
        // in each of two sections.
        for (ShopSectionEntity row : ((ShopRemmendAdapter) grid.getAdapter()).getData()) {
            sections.add(row.isHeader ? row.header : row.t.course_name);
        }
        assertEquals(Arrays.asList("热门好课", "初级会计实务精讲班", "中级财务管理全程班",
                "初级精品班", "初级会计实务精讲班", "经济法基础串讲", "初级考前密训"), sections);

        // a refresh shows the stand-in's changed block in the grid
        BackendServer.data().getAsJsonObject("shopHome").getAsJsonArray("recommend").get(0).getAsJsonObject().addProperty("lm_name", "本周热卖");
        ((ShopMainFragment) shop).refreshNewData();
        // refreshNewData reloads asynchronously, so the test waits for the new block name to
        // appear.
        Await.until(() -> texts(page(shop, null)).contains("本周热卖"));

        // the profession picker lists the tabs; picking one switches to it
        button(shop.requireView(), "专业").performClick();
        // layout_profession is looked up from the activity's views, not from the fragment's.
        button(activity.findViewById(R.id.layout_profession), "中级会计职称").performClick();
        // Picking 中级会计职称 brings up the page with profession id 3, which loads its own courses.
        Await.until(() -> texts(page(shop, "3")).contains("中级会计实务习题班"));
        List<String> column = texts(page(shop, "3"));
        // The column's texts are passed as the assertion message, so a failure prints what the
        // page showed.
        assertTrue(column.toString(), column.contains("中级财务管理全程班"));
        assertFalse(column.toString(), column.contains("经济法基础串讲"));
    }

    @Test
    public void aRecreatedScreenBringsBackTheColumnTabs() {
        Backend.start();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        Fragment shop = Routerfit.register(ServiceApi.class).getShopMainFragmentProvider().newFragment();
        // The tag lets the fragment be found in the new activity's manager after recreation.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, shop, "shop").commitNow();
        Await.until(() -> page(shop, "1") != null);

        // recreate() rebuilds the activity, so the old shop reference is no longer the one on
        // screen; the restored fragment is taken from the new manager by its tag.
        Fragment restored = controller.recreate().get().getSupportFragmentManager().findFragmentByTag("shop");
        Await.until(() -> page(restored, "1") != null);
    }

    /** The "全部" page, or with a profession id that column's page. */
    private static Fragment page(Fragment shop, String professionId) {
        // Returns the first child fragment that matches, or null while the pages are not added
        // yet, which the waits rely on.
        for (Fragment f : shop.getChildFragmentManager().getFragments()) {
            if (professionId == null ? f instanceof ShopMainAllFragment
                    : f instanceof ShopMainSubFragment && professionId.equals(((ShopMainSubFragment) f).getProfessionId())) {
                return f;
            }
        }
        return null;
    }

    /**
     * findViewsWithText with FIND_VIEWS_WITH_TEXT matches views whose text contains the string,
     * ignoring case. The first match is taken; with no match, found.get(0) throws
     * IndexOutOfBoundsException.
     */
    private static View button(View parent, String text) {
        ArrayList<View> found = new ArrayList<>();
        parent.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    private static List<String> texts(Fragment page) {
        List<String> out = new ArrayList<>();
        // A missing page, or a page with no view yet, gives an empty list, so callers can poll
        // before the page exists.
        if (page != null && page.getView() != null) {
            collect(page.getView(), out);
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) {
            // A TextView ends the descent, and strip() trims surrounding whitespace so labels
            // compare by their visible words; hidden views are collected too.
            out.add(((TextView) view).getText().toString().strip());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
