package com.book.kindle;

import android.os.Looper;

import org.robolectric.Shadows;

import java.io.IOException;

import sites.SiteServer;

/** Test helper: starts the stand-in sites once and waits for the app's background work. */
public final class Sites {
    private Sites() {
    }

    public static String start() {
        try {
            return SiteServer.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds, for up to ten seconds. */
    public static void await(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
