/*
 * Tests a two-page VIP screen for practical courses that is opened by route with a tab index and
 * course id 51. Each page holds an inner category pager whose first category is a course list.
 * categories() waits until a page's inner pager has an adapter, and rows() binds every adapter
 * position into a fresh view holder and reads its text, so rows off screen are counted too. The
 * tests cover switching pages, the study prompt, an uploaded learn record shown on the study page,
 * and the filter labels that open the label screen. Stub data is edited in place through
 * BackendServer before the screen queries it.
 */
package com.taltaro.module_course.ui.shicao_vip;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selnotro.yifei.route.Routerfit;
import com.taltaro.Await;
import com.taltaro.Backend;
import com.taltaro.lib_common.api.RouterApi;
import com.taltaro.lib_core.base.App;
import com.taltaro.module_course.R;
import com.taltaro.module_course.http.request.shicao_vip.ShicaoVipLearnUploadReq;
import com.taltaro.module_course.ui.couse_homepage.CourseApi;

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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShicaoVipActivityTest {
    /**
     * Plain activity that the route starts from; its next started intent builds the screen under
     * test.
     */
    private FragmentActivity caller;

    @Before
    public void setUp() {
        Backend.start();
        caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private ShicaoVipActivity launchVip(int tab) {
        // The tab argument is passed through the route; 51 is the same VIP course id the upload
        // test sends.
        Routerfit.register(RouterApi.class).launchShiCaoVipActivity(tab, 51);
        return Robolectric.buildActivity(ShicaoVipActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    /** The category pager of page 0 (选课) or 1 (学习), once the recommend answer has built it. */
    private static ViewPager categories(ShicaoVipActivity activity, int page) {
        ViewPager pages = activity.findViewById(R.id.view_pager);
        // The inner pager reuses the view_pager id, so it is looked up inside the page fragment's
        // view; the activity's lookup returns the outer pager.
        Fragment f = ((FragmentPagerAdapter) pages.getAdapter()).getItem(page);
        Await.until(() -> f.getView() != null && ((ViewPager) f.getView().findViewById(R.id.view_pager)).getAdapter() != null);
        return f.getView().findViewById(R.id.view_pager);
    }

    /** The rows of the first category's list: course titles, the record, tips; "-" for others. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static List<String> rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position gets a holder created for its view type and is bound directly, so the
            // result does not depend on which rows the RecyclerView has laid out.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView text = holder.itemView.findViewById(R.id.text_title);
            // Tries text_title, then text, then text_tip; a row with none of these becomes "-".
            if (text == null) text = holder.itemView.findViewById(R.id.text);
            if (text == null) text = holder.itemView.findViewById(R.id.text_tip);
            rows.add(text == null ? "-" : text.getText().toString());
        }
        return rows;
    }

    private static List<String> rows(ShicaoVipActivity activity, int page, int minRows) {
        ViewPager categories = categories(activity, page);
        // Position 0 of the inner pager is the first category, 全部 on the choose page.
        Fragment first = ((FragmentStatePagerAdapter) categories.getAdapter()).getItem(0);
        // Polls until at least minRows rows bind, so a list that is only partly loaded is not
        // read.
        Await.until(() -> first.getView() != null && rows(first.getView().findViewById(R.id.recyclerView)).size() >= minRows);
        return rows((RecyclerView) first.getView().findViewById(R.id.recyclerView));
    }

    @Test
    public void routeShowsBothPagesAndTitlesSwitchThem() {
        ShicaoVipActivity activity = launchVip(0);
        ViewPager choose = categories(activity, 0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < choose.getAdapter().getCount(); i++) {
            titles.add(choose.getAdapter().getPageTitle(i).toString());
        }
        assertEquals(Arrays.asList("全部", "行业", "岗位"), titles);
        assertEquals(Arrays.asList("商贸企业做账实操", "增值税纳税申报实操", "-"), rows(activity, 0, 3));

        // text_study moves the outer pager to page 1, shows view_study and makes view_choose
        // invisible.
        activity.findViewById(R.id.text_study).performClick();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_study).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.view_choose).getVisibility());
        // owned courses, then the category's others as recommendations
        assertEquals(Arrays.asList("建筑业全盘账实操", "出纳岗位实训", "-", "商贸企业做账实操", "增值税纳税申报实操", "-"),
                rows(activity, 1, 6));

        activity.findViewById(R.id.text_choose).performClick();
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void theStudyPromptGoesOnceThereIsSomethingToChoose() {
        List<JsonObject> toChoose = new ArrayList<>();
        // Collects every course whose activated value is 0 and marks it as 1, so the screen starts
        // with nothing left to choose.
        for (JsonElement course : BackendServer.data().getAsJsonArray("shicaoCourses")) {
            if (course.getAsJsonObject().get("activated").getAsInt() == 0) toChoose.add(course.getAsJsonObject());
        }
        toChoose.forEach(course -> course.addProperty("activated", 1));
        ShicaoVipActivity activity = launchVip(0);
        Fragment page = ((FragmentPagerAdapter) ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter()).getItem(0);
        // With nothing to choose, the study prompt layout_study becomes visible.
        Await.until(() -> page.getView() != null && page.getView().findViewById(R.id.layout_study).getVisibility() == View.VISIBLE);

        // The same JsonObjects are set back to 0 in the stub data; after query() reloads,
        // categories() waits on the page's pager before the prompt is checked.
        toChoose.forEach(course -> course.addProperty("activated", 0));
        activity.query();
        categories(activity, 0);
        assertEquals(View.GONE, page.getView().findViewById(R.id.layout_study).getVisibility());
    }

    @Test
    public void uploadedLearnRecordComesBackOnStudyPage() {
        ShicaoVipLearnUploadReq req = new ShicaoVipLearnUploadReq();
        req.setCourseId(64);
        req.setCourseName("出纳岗位实训");
        req.setVipCourseId(51);
        // The upload goes through the Retrofit API and blockingFirst waits for the reply; 200 is
        // the code the test expects for success.
        assertEquals(200, App.getRetrofit(CourseApi.class).uploadShicaoLearnCourse(req).blockingFirst().getCode());

        ShicaoVipActivity activity = launchVip(1);
        // The uploaded course is expected as the first study row once at least seven rows bind.
        assertEquals("出纳岗位实训", rows(activity, 1, 7).get(0));
    }

    @Test
    public void filterPopupOpensTheLabelScreenWithItsCourses() {
        ShicaoVipActivity activity = launchVip(0);
        categories(activity, 0);
        Fragment page = ((FragmentPagerAdapter) ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter()).getItem(0);
        // layout_filter opens the filter popup, whose flowLayout is found through the activity and
        // holds four labels.
        page.getView().findViewById(R.id.layout_filter).performClick();
        ViewGroup labels = activity.findViewById(R.id.flowLayout);
        assertEquals(4, labels.getChildCount());
        // Label 1 is 商贸业; clicking it starts the label screen with that text in the "label" extra.
        labels.getChildAt(1).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("商贸业", intent.getStringExtra("label"));
        ShicaoVipLabelActivity label = Robolectric.buildActivity(ShicaoVipLabelActivity.class, intent).setup().get();
        RecyclerView list = label.findViewById(R.id.recyclerView);
        Await.until(() -> list.getAdapter().getItemCount() > 0);
        // The label screen lists its one matching course, followed by a row with no text view.
        assertEquals(Arrays.asList("商贸企业做账实操", "-"), rows(list));
        assertEquals("商贸业", ((TextView) label.findViewById(R.id.title)).getText().toString());
    }
}
