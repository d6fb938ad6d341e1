/*
 * Tests the subject-check provider from ServiceApi. Its callback receives a flag and a subject id,
 * recorded in results as "flag:id". With 101 stored, the callback fires with true and 101. With no
 * id stored, the provider starts SubjectChooseActivity for a result from the current activity, and
 * the 102 returned under Routerfit.RESULT_DATA reaches the callback with false.
 */
package com.taltaro.shenji.service_imp;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.selnotro.yifei.route.Routerfit;
import com.taltaro.Backend;
import com.taltaro.lib_common.api.ServiceApi;
import com.taltaro.lib_core.utils.KVUtils;
import com.taltaro.module_question.ui.main.SubjectChooseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CheckSelectSubjectProviderImpTest {
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * Per the two tests, the lambda's first argument is true when the id came from storage and
     * false when it came from the chooser.
     */
    private void check() {
        Routerfit.register(ServiceApi.class).getCheckSelectSubjectProvider()
                .check((storedOrLookedUp, id) -> results.add(storedOrLookedUp + ":" + id));
    }

    @Test
    public void aStoredSubjectIsReportedAtOnce() {
        KVUtils.put(SubjectChooseActivity.KEY_SUBJECT_ID, 101);
        check();
        // results is checked right after check() returns, so the stored id is reported
        // synchronously, and exactly once.
        assertEquals("[true:101]", results.toString());
    }

    @Test
    public void withNoneTheChooserOpensAndItsPickComesBack() {
        // The host is set up before check(), and the chooser request is then found on the host's
        // shadow.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        check();
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(SubjectChooseActivity.class.getName(), request.intent.getComponent().getClassName());

        // The result is injected directly with 102 under Routerfit.RESULT_DATA; the chooser screen
        // is never built.
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra(Routerfit.RESULT_DATA, 102));
        assertEquals("[false:102]", results.toString());
    }
}
