/*
 * Tests the order list screen. open() starts the backend stub, builds MyOrderActivity from an
 * explicit intent and waits for the row of order P2020110002. The tests then act on rows found by
 * their trade number. Deleting asks for confirmation, posts to del_order, removes the order from
 * the stub's orders array and shrinks the list by one. The comment button starts CommentActivity
 * with a CommentEntity extra. tearDown stops the stub after every test.
 */
package com.taltaro.module_shop.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.taltaro.Await;
import com.taltaro.Backend;
import com.taltaro.lib_common.entity.CommentEntity;
import com.taltaro.module_course.ui.comment.CommentActivity;
import com.taltaro.module_shop.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stub.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private MyOrderActivity activity;
    private RecyclerView list;

    private void open() {
        Backend.start();
        activity = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class)).setup().get();
        list = activity.findViewById(R.id.recycler_view);
        // row() only looks at attached children, so this wait also ensures the rows are laid out
        // before any test looks them up.
        Await.until(() -> row(list, "P2020110002") != null);
    }

    @Test
    public void deletingAnOrderRemovesItOnTheServerAndFromTheList() {
        open();
        // The count is taken before deleting, so the wait below can expect exactly one row fewer.
        int count = list.getAdapter().getItemCount();

        View delete = button(row(list, "P2020110002"), "删除订单");
        assertNotNull(delete);
        delete.performClick();
        // The click only shows a confirm dialog; the delete runs once its positive button is
        // pressed.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认删除？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Await.until(() -> list.getAdapter().getItemCount() == count - 1);
        assertNull(row(list, "P2020110002"));
        // The first recorded del_order request body must name the trade number; the loop then
        // checks that no entry in the stub's orders array still carries it as tradePno.
        assertTrue(BackendServer.posted("/wxpub/shop/del_order").get(0).contains("P2020110002"));
        for (JsonElement order : BackendServer.data().getAsJsonArray("orders")) {
            assertFalse("P2020110002".equals(order.getAsJsonObject().get("tradePno").getAsString()));
        }
    }

    @Test
    public void commentOpensTheCommentScreenWithTheOrder() {
        open();
        button(row(list, "P2020110001"), "评价").performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), intent.getComponent().getClassName());
        // The row was found by P2020110001, but the entity's trade number is T2020110001, so the
        // two are separate fields of the order.
        assertEquals("T2020110001", ((CommentEntity) intent.getSerializableExtra("comment")).getTradeNo());
    }

    /**
     * Scans only the list's attached children and matches on the end of the trade label, so the
     * label may hold text before the number; returns null when no row matches.
     */
    private static View row(RecyclerView list, String tradePno) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.text_trade)).getText().toString().endsWith(tradePno)) {
                return row;
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first TextView whose text equals the label exactly; a matching
     * view is returned itself, and null comes back when none matches.
     */
    private static View button(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
