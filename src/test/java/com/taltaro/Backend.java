package com.taltaro;

import com.taltaro.lib_common.GlobalInit;

import stub.server.BackendServer;

/** Starts the backend stand-in in-process and points the app's API base URL at it. */
public final class Backend {
    public static void start() {
        // GlobalInit's VM may still be the previous test's: wait for this app's init thread first
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("AppInit-")) {
                try {
                    t.join();
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        Await.until(() -> GlobalInit.getAppVM() != null);
        try {
            int port = BackendServer.start(0);
            GlobalInit.getAppVM().retrofitBaseUrl.set("http://127.0.0.1:" + port + "/");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
