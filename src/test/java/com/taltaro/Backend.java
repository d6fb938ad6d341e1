package com.taltaro;

import com.taltaro.lib_common.GlobalInit;

import stub.server.BackendServer;

/** Starts the backend stand-in in-process and points the app's API base URL at it. */
public final class Backend {
    public static void start() {
        // the view model is static: wait for this test's app init, or an earlier test's one is set
        Await.until(() -> GlobalInit.getAppVM() != null
                && Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("AppInit-")));
        try {
            int port = BackendServer.start(0);
            GlobalInit.getAppVM().retrofitBaseUrl.set("http://127.0.0.1:" + port + "/");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
