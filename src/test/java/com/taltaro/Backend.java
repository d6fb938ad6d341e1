package com.taltaro;

import com.taltaro.lib_common.GlobalInit;

import stub.server.BackendServer;

/** Starts the backend stand-in in-process and points the app's API base URL at it. */
public final class Backend {
    public static void start() {
        start(0);
    }

    /** On the given port, 0 for a free one. */
    public static void start(int port) {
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
            GlobalInit.getAppVM().retrofitBaseUrl.set("http://127.0.0.1:" + BackendServer.start(port) + "/");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
