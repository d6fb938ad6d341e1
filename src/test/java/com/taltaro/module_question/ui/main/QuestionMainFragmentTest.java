/*
 * Tests the question tab fragment from the ServiceApi provider inside a bare AppCompatActivity.
 * The subject id stored in KVUtils decides which rows the tab loads from the backend stub. With
 * 101 stored, the tab shows that subject's rows and menus, and a menu tap starts
 * DoQuestionCatalogActivity with extras. With no id stored, the tab starts SubjectChooseActivity
 * for a result; the pick is stored and delivered back to the host. texts() and find() walk the
 * host window's view tree.
 */
package com.taltaro.module_question.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selnotro.yifei.route.Routerfit;
import com.taltaro.Await;
import com.taltaro.Backend;
import com.taltaro.lib_common.api.ServiceApi;
import com.taltaro.lib_core.utils.KVUtils;
import com.taltaro.module_question.ui.question.DoQuestionCatalogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tall w360dp-h2400dp screen gives the lists room to lay out their rows, since a RecyclerView
 * only has child views for rows it has laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class QuestionMainFragmentTest {
    private AppCompatActivity host;

    @Before
    public void setUp() {
        Backend.start();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private void openTab() {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                Routerfit.register(ServiceApi.class).getQuestionMainFragmentProvider().newFragment()).commitNow();
    }

    @Test
    public void tabShowsTheRowsOfTheStoredSubject() {
        // Subject 101 is stored before the tab opens, so the tab loads that subject's rows.
        KVUtils.put(SubjectChooseActivity.KEY_SUBJECT_ID, 101);
        openTab();
        Await.until(() -> texts().contains("初级会计实务 高效取证班"));

        List<String> texts = texts();
        assertTrue(texts.contains("章节练习"));
        assertTrue(texts.contains("每日一练"));
        assertTrue(texts.contains("错题本"));
        assertTrue(texts.contains("第三章 存货 精讲"));
        assertTrue(texts.contains("会计基础入门课"));
        assertTrue(texts.contains("500积分"));
        // The course that appears after subject 102 is picked must be absent here.
        assertFalse(texts.contains("经济法基础 精讲班"));
    }

    @Test
    public void aMenuTapLaunchesItsRouteWithItsExtras() {
        KVUtils.put(SubjectChooseActivity.KEY_SUBJECT_ID, 101);
        openTab();
        // Waits for the menu label, then clicks the label's parent view, whose click starts the
        // route.
        Await.until(() -> find(host.getWindow().getDecorView(), "章节练习") != null);

        ((View) find(host.getWindow().getDecorView(), "章节练习").getParent()).performClick();

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(DoQuestionCatalogActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("章节练习", started.getStringExtra("title"));
        // subjectId echoes the stored 101; title, type 1 and the contents summary come from the
        // menu row's data.
        assertEquals(101, started.getIntExtra("subjectId", 0));
        assertEquals(1, started.getIntExtra("type", 0));
        assertEquals("共8章 420题", started.getStringExtra("contents"));
    }

    @Test
    public void theChooserStoresTheChosenIdAndTheTabShowsIt() {
        // No subject id is stored here, so opening the tab leads to a chooser request, which the
        // test waits to find on the host's shadow.
        openTab();
        Await.until(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        // Robolectric does not run the requested screen, so the chooser is built from the captured
        // request intent.
        Activity chooser = Robolectric.buildActivity(SubjectChooseActivity.class, request.intent).setup().get();
        Await.until(() -> find(chooser.getWindow().getDecorView(), "经济法基础") != null);

        find(chooser.getWindow().getDecorView(), "经济法基础").performClick();

        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        Intent result = shadowOf(chooser).getResultIntent();
        // The pick is already in KVUtils as 102 before the host has received any result.
        assertEquals(102, KVUtils.get(SubjectChooseActivity.KEY_SUBJECT_ID, 0));
        // Handing the chooser's result to the host reloads the tab, which the wait on the 102
        // subject's course confirms.
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, result);
        Await.until(() -> texts().contains("经济法基础 精讲班"));
    }

    /**
     * Takes a fresh snapshot of every shown text in the host window, in depth-first order, on each
     * call.
     */
    private List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(host.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // isShown is false for a view that is hidden itself or sits under a hidden parent, so
        // texts on invisible pages are left out.
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Depth-first search for the first TextView whose text equals the string. contentEquals
     * compares against any CharSequence the view holds. Unlike texts(), visibility is not checked.
     * Null is returned when nothing matches, which is the value the waits poll against.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
