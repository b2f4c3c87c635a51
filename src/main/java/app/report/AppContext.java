package app.report;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * State kept by ActivityTracker: the last created activity, when it was created, and whether no
 * activity is started.
 */
public final class AppContext {
    public static WeakReference<Activity> activityRef = new WeakReference<>(null);

    // creation time of the last created activity, in milliseconds
    public static long delegate = 0;

    public static boolean isInBackground = true;

    private AppContext() {
    }
}
