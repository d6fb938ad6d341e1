package com.taltaro.shenji.service_imp;

import com.selnotro.yifei.route.Routerfit;
import com.taltaro.Backend;
import com.taltaro.lib_common.api.ServiceApi;
import com.taltaro.lib_core.utils.KVUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.taltaro.Await.until;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CheckSelectSubjectProviderImpTest {
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() {
        Backend.start();
    }

    private void check() {
        Routerfit.register(ServiceApi.class).getCheckSelectSubjectProvider()
                .check((storedOrLookedUp, id) -> results.add(storedOrLookedUp + ":" + id));
    }

    @Test
    public void aStoredProfessionIsReportedAtOnce() {
        KVUtils.put("key_user_select_profession_id", 3);
        check();
        assertEquals("[true:3]", results.toString());
    }

    @Test
    public void otherwiseTheServerNamesTheJuniorProfession() {
        check();
        until(() -> !results.isEmpty());
        // app_cj takes the first profession whose name has 初级: 初级会计职称, id 1
        assertEquals("[true:1]", results.toString());
        assertEquals(1, KVUtils.get("key_user_select_profession_id", 0));
    }
}
