package app.util;

import app.kindle.helper.HttpUtils;
import app.net.ResponseCallback;

/**
 * GET requests of the daily pages, run off the UI thread by HttpUtils.
 */
public final class NetworkUtil {
    public static void fetch(String url, ResponseCallback callback) {
        HttpUtils.getAsync(url, callback);
    }
}
