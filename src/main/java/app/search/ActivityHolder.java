package app.search;

import android.app.Activity;

import host.ActivityHost;

/**
 * Holds the activity given at construction; it overrides no listener methods.
 */
public final class ActivityHolder implements ActivityHost.Listener {
    public final Activity activity;

    public ActivityHolder(Activity activity){
        this.activity = activity;
    }
}
