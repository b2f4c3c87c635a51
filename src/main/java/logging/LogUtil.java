package logging;

import android.util.Log;

/**
 * Debug log of the search pages' replies.
 */
public final class LogUtil {
    public static final String TAG = "LogUtil";

    public static void log(String message) {
        Log.i(TAG, message);
    }
}
