package logging;

import android.util.Log;

/**
 * Debug log of the permission flow.
 */
public final class LogHelper {
    public static final String TAG = "LogHelper";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
