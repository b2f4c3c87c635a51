package util;

import android.util.Log;

/**
 * The app's log: messages go to logcat under one tag.
 */
public final class Logger {
    public static final String TAG = "Logger";

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
