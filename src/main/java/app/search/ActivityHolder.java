/*
 * Holds an Activity in a final field for code that observes a lifecycle.
 */
package app.search;

import android.app.Activity;

import androidx.lifecycle.LifecycleObserver;

public final class ActivityHolder implements LifecycleObserver {
    public final Activity activity;

    public ActivityHolder(Activity activity){
        this.activity = activity;
    }
}
