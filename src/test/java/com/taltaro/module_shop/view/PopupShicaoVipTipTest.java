/*
 * Tests the PopupShicaoVipTip dialog fragment, built with course id 12 and a course name. Its two
 * tip texts must include the name, and its button must dismiss it. After the host activity is
 * recreated, the restored tip must still show the name, and its button must start an activity with
 * courseId 12. Each test waits for GlobalInit's app view model before building the host.
 */
package com.taltaro.module_shop.view;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.taltaro.Await;
import com.taltaro.lib_common.GlobalInit;
import com.taltaro.module_shop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PopupShicaoVipTipTest {

    @Test
    public void tipNamesTheCourseAndItsButtonCloses() {
        Await.until(() -> GlobalInit.getAppVM() != null);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PopupShicaoVipTip tip = new PopupShicaoVipTip(12, "初级会计实操");
        tip.show(activity.getSupportFragmentManager(), "vipTip");
        // show() commits its transaction asynchronously, so the main looper is idled to run it
        // before requireView().
        shadowOf(Looper.getMainLooper()).idle();

        View root = tip.requireView();
        // The course name follows a fixed prefix in both texts, and the first text breaks onto a
        // second line before it.
        assertEquals("开通会员，即可免费学习本课程\n还能畅听其他所有初级会计实操会员课程", ((TextView) root.findViewById(R.id.text_tip)).getText().toString());
        assertEquals("全场初级会计实操课程免费学", ((TextView) root.findViewById(R.id.text_tip1)).getText().toString());
        assertTrue(tip.getDialog().isShowing());
        root.findViewById(R.id.text_btn).performClick();
        // The dismissal is posted as well, so the looper is idled again before checking isAdded.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tip.isAdded());
    }

    @Test
    public void aRotatedTipKeepsItsCourse() {
        Await.until(() -> GlobalInit.getAppVM() != null);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        new PopupShicaoVipTip(12, "初级会计实操").show(controller.get().getSupportFragmentManager(), "vipTip");
        shadowOf(Looper.getMainLooper()).idle();

        // The tip found by tag in the recreated activity is a new instance, so the name and the
        // courseId 12 checked here come from state kept across recreation.
        AppCompatActivity activity = controller.recreate().get();
        View root = activity.getSupportFragmentManager().findFragmentByTag("vipTip").requireView();
        assertEquals("全场初级会计实操课程免费学", ((TextView) root.findViewById(R.id.text_tip1)).getText().toString());
        root.findViewById(R.id.text_btn).performClick();
        // Clicking the restored tip's button records a started activity whose courseId extra is
        // 12.
        assertEquals(12, shadowOf(activity).getNextStartedActivity().getIntExtra("courseId", 0));
    }
}
