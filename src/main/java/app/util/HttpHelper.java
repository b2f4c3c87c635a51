package app.util;

import app.kindle.helper.HttpUtils;
import network.StringCallback;

/**
 * GET requests of the list pages, run off the UI thread by HttpUtils.
 */
public final class HttpHelper {
    public static void get(String url, StringCallback callback) {
        HttpUtils.getAsync(url, callback);
    }
}
