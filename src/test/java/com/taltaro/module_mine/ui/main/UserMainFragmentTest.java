/*
 * Tests the Mine tab fragment, obtained from the ServiceApi provider and attached to a bare
 * FragmentActivity. It covers three cases: the header filled with the logged-in user from the
 * backend stub, the logged-out header and its switch to the user after a pull-to-refresh, and a
 * tap on the first top-list row opening its route. setUp runs before every test and gives the
 * stub's user a phone number, so the masked form can be checked.
 */
package com.taltaro.module_mine.ui.main;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selnotro.yifei.route.Routerfit;
import com.taltaro.Await;
import com.taltaro.Backend;
import com.taltaro.lib_common.api.ServiceApi;
import com.taltaro.lib_common.utils.SettingUtils;
import com.taltaro.module_mine.databinding.UserFragmentMainBinding;
import com.taltaro.module_mine.ui.integral.IntegralShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserMainFragmentTest {
    private FragmentActivity activity;

    @Before
    public void setUp() {
        Backend.start();
        // The number 13812345678 is expected back as 138****5678, with the first three and last
        // four digits kept.
        BackendServer.data().getAsJsonObject("user").addProperty("telphone", "13812345678");
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * commitNow attaches the fragment synchronously, so getView() is non-null when the binding is
     * read back from the fragment's root.
     */
    private UserFragmentMainBinding showTab() {
        Fragment fragment = Routerfit.register(ServiceApi.class).getUserMainFragmentProvider().newFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return DataBindingUtil.getBinding(fragment.getView());
    }

    @Test
    public void showsTheLoggedInUser() {
        SettingUtils.setLoginState(true);
        UserFragmentMainBinding b = showTab();

        // User data arrives asynchronously, so the test waits for the name; after that, the
        // number, masked phone and score are checked without more waiting.
        Await.until(() -> "会计小白".contentEquals(b.textName.getText()));
        assertEquals("100001", b.textUserNum.getText().toString());
        assertEquals("138****5678", b.textPhone.getText().toString());
        // The score value is the second child of layoutScore.
        assertEquals("120", ((TextView) b.layoutScore.getChildAt(1)).getText().toString());
        assertEquals(View.GONE, b.textUnLogin.getVisibility());
    }

    @Test
    public void loggedOutShowsTheLoginEntryAndARefreshAfterLoginShowsTheUser() {
        SettingUtils.setLoginState(false);
        UserFragmentMainBinding b = showTab();
        // Waits until no bindings are pending, so the logged-out values below are the bound ones
        // and not the layout's initial text.
        Await.until(() -> !b.hasPendingBindings());

        assertEquals("登录/注册", b.textName.getText().toString());
        assertEquals(View.VISIBLE, b.textUnLogin.getVisibility());
        assertEquals(View.GONE, b.textPhone.getVisibility());
        assertEquals(View.GONE, b.textUserNumCopy.getVisibility());

        // The login flag is flipped before autoRefresh, so the refresh loads as a logged-in user.
        SettingUtils.setLoginState(true);
        b.refreshLayout.autoRefresh();
        Await.until(() -> "会计小白".contentEquals(b.textName.getText()));
    }

    @Test
    public void aListEntryOpensItsRoute() {
        // The login state is not set in this test; the check only needs the top list to fill.
        UserFragmentMainBinding b = showTab();
        // Rows exist only once the list has laid them out, so the test waits for at least one
        // child before clicking.
        Await.until(() -> b.rvTop.getChildCount() > 0);

        b.rvTop.getChildAt(0).performClick();

        // The start is only recorded on the host activity's shadow; the intent's component shows
        // which screen the row routes to.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntegralShareActivity.class.getName(), started.getComponent().getClassName());
    }
}
