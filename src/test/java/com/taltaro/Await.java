/*
 * Polls a condition for up to ten seconds. Between polls it drains Robolectric's main looper, so
 * work that background threads post there can run. It fails with an AssertionError on timeout or
 * interruption.
 */
package com.taltaro;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Waits for work on other threads, running the main looper in between. */
public final class Await {
    public static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Without this idle, work posted to the main looper never runs in the test, and such a
            // condition could never turn true.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle runs anything posted right after the condition turned true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
