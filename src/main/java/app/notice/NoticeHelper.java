package app.notice;

import android.util.Log;

/**
 * Reports where the storage-permission flow stands; the text goes to the log.
 */
public final class NoticeHelper {

    private NoticeHelper() {
    }

    public static void showRationale(String rationale) {
        Log.d("NoticeHelper", rationale);
    }
}
