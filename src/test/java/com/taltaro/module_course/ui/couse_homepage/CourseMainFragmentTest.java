/*
 * Tests the course home tab, which is obtained through a service provider and added to a bare
 * activity, against a stubbed backend with the login state set per test. rows() switches the pager
 * to a page and waits until its list holds more than one item. It then maps each adapter item to a
 * course name, a group name or a "typeN" marker for items with neither, so the assertions compare
 * the order of headers, courses and cards. The tests cover the all page, a profession page,
 * reloading after payment, closing a prompt twice and the logged-out state.
 */
package com.taltaro.module_course.ui.couse_homepage;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.selnotro.yifei.route.Routerfit;
import com.taltaro.Await;
import com.taltaro.Backend;
import com.taltaro.lib_common.GlobalInit;
import com.taltaro.lib_common.api.ServiceApi;
import com.taltaro.lib_common.entity.CourseBean;
import com.taltaro.lib_common.utils.SettingUtils;
import com.taltaro.module_course.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.server.BackendServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CourseMainFragmentTest {
    /**
     * The tab under test, set by showTab and read by every helper, so showTab must run before any
     * of them.
     */
    private Fragment tab;

    @Before
    public void setUp() {
        Backend.start();
        // Logged in by default; the logged-out test overrides this before it shows the tab.
        SettingUtils.setLoginState(true);
    }

    private void showTab() {
        tab = Routerfit.register(ServiceApi.class).getCourseMainFragmentProvider().newFragment();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view exists once this returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
    }

    private ViewPager pager() {
        return tab.getView().findViewById(R.id.view_pager);
    }

    /** The rows of the tab's page at this position, once loaded: header/course names, or types. */
    private List<String> rows(int page) {
        pager().setCurrentItem(page);
        // Waits for the pager adapter, the page's list view and more than one item before reading
        // the data.
        Await.until(() -> pager().getAdapter() != null && list(page) != null && list(page).getAdapter().getItemCount() > 1);
        List<String> rows = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) list(page).getAdapter()).getData()) {
            if (row instanceof CourseBean) {
                rows.add(((CourseBean) row).getCourse_name());
            } else if (row instanceof AllCourseEntity) {
                AllCourseEntity e = (AllCourseEntity) row;
                // A recommended course's name comes first, then the expandable group name, else
                // the item type; an item of type 6 with neither reads "type6".
                rows.add(e.getRecommendBean() != null ? e.getRecommendBean().getCourse_name()
                        : e.getExpandableName() != null ? e.getExpandableName() : "type" + e.getItemType());
            } else {
                PrimaryAcountingEntity e = (PrimaryAcountingEntity) row;
                // Prefers a bought course, then a recommendation, then the type marker; any row of
                // another class fails this cast.
                rows.add(e.getBuyBean() != null ? e.getBuyBean().getCourse_name()
                        : e.getRecommendBean() != null ? e.getRecommendBean().getCourse_name() : "type" + e.getItemType());
            }
        }
        return rows;
    }

    private RecyclerView list(int page) {
        // instantiateItem gives the fragment for this position; its view can still be null, and
        // rows() waits on that null.
        Fragment f = (Fragment) pager().getAdapter().instantiateItem(pager(), page);
        return f.getView() == null ? null : f.getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void allPageGroupsBoughtCoursesByProfessionThenRecommends() {
        showTab();
        assertEquals(Arrays.asList("初级会计职称", "初级会计实务精讲班", "经济法基础题库", "中级会计职称", "中级会计实务强化班",
                "会计实操", "type6", "初级审计师全程班", "初级会计冲刺班", "财务管理直播课"), rows(0));
        // Five pages in all, and the title of the last one is 初级审计师.
        assertEquals(5, pager().getAdapter().getCount());
        assertEquals("初级审计师", pager().getAdapter().getPageTitle(4));
        // Checks the bound view of the first row as well as the data, so the header text really
        // reaches level1_name.
        View first = list(0).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("初级会计职称", ((TextView) first.findViewById(R.id.level1_name)).getText().toString());
    }

    @Test
    public void professionPageShowsItsCoursesOrEmptyState() {
        showTab();
        assertEquals(Arrays.asList("type7", "初级会计实务精讲班", "经济法基础题库", "type6", "type2", "初级会计冲刺班"), rows(1));
        // 初级审计师: nothing bought, so the practical VIP card
        assertEquals(Arrays.asList("type8", "type2", "初级审计师全程班"), rows(4));
    }

    @Test
    public void payRefreshReloadsAllPage() {
        showTab();
        rows(0);
        // Copies a bought course from the stub data and gives it a new profession, so the all page
        // gains a new group once it reloads; deepCopy leaves the original entry unchanged.
        JsonObject course = BackendServer.data().getAsJsonArray("courseBuy").get(0).getAsJsonObject().deepCopy();
        course.addProperty("profession_name", "中级审计师");
        course.addProperty("course_name", "审计理论与实务精讲");
        BackendServer.data().getAsJsonArray("courseBuy").add(course);
        // Setting refreshPayPage to true triggers the reload, and the wait re-reads rows(0) until
        // the new profession appears.
        GlobalInit.getAppVM().refreshPayPage.setValue(true);
        Await.until(() -> rows(0).contains("中级审计师"));
    }

    @Test
    public void closingTheWeixinPromptTwiceRemovesItOnce() {
        showTab();
        // Finds the prompt row on page 1 by its "type6" marker.
        int prompt = rows(1).indexOf("type6");
        View close = list(1).findViewHolderForAdapterPosition(prompt).itemView.findViewById(R.id.iv_close);
        close.performClick();
        // A second click on the same close view must not remove another row; the list below is
        // exactly one item shorter than before.
        close.performClick();
        assertEquals(Arrays.asList("type7", "初级会计实务精讲班", "经济法基础题库", "type2", "初级会计冲刺班"), rows(1));
    }

    @Test
    public void loggedOutShowsLoginPromptUntilLogin() {
        SettingUtils.setLoginState(false);
        showTab();
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.layout_unlogin).getVisibility());
        assertEquals(View.GONE, tab.getView().findViewById(R.id.layout_course).getVisibility());
        SettingUtils.setLoginState(true);
        // Both the stored setting and the loginState event change; the wait then expects the pager
        // to be rebuilt with five pages.
        GlobalInit.getAppVM().loginState.setValue(true);
        Await.until(() -> pager().getAdapter() != null && pager().getAdapter().getCount() == 5);
        assertEquals(View.GONE, tab.getView().findViewById(R.id.layout_unlogin).getVisibility());
    }
}
