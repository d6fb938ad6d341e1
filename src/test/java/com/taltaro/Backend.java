package com.taltaro;

import com.taltaro.lib_common.GlobalInit;

import stub.server.BackendServer;

/** Starts the backend stand-in in-process and points the app's API base URL at it. */
public final class Backend {
    public static void start() {
        Await.until(() -> GlobalInit.getAppVM() != null);
        try {
            int port = BackendServer.start(0);
            GlobalInit.getAppVM().retrofitBaseUrl.set("http://127.0.0.1:" + port + "/");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
