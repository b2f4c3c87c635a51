/*
 * Counts started activities and publishes app state into static AppContext fields: the latest
 * created activity, held weakly, with its creation time in epoch milliseconds, and a background
 * flag. The count rises in onActivityStarted and falls in onActivityStopped, so it relies on the
 * platform delivering these calls in pairs.
 */
package app.report;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    // number of currently started activities
    public int context = 0;

    public ActivityTracker() {
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Each newly created activity replaces the previous one, and the weak reference lets the
        // activity be collected after it is destroyed.
        AppContext.activityRef = new WeakReference<>(activity);
        AppContext.delegate = new Date().getTime();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ++context;
        // true only while no activity is started
        AppContext.isInBackground = this.context == 0;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // With one activity started the count is 1, so stopping it drops the count to 0 and sets
        // the flag to true.
        --context;
        AppContext.isInBackground = this.context == 0;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

}
