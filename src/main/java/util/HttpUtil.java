package util;

import app.kindle.helper.HttpUtils;
import network.StringCallback;

/**
 * get(url, callback) loads the page at url asynchronously and hands the reply to callback.
 */
public final class HttpUtil {

    private HttpUtil() {
    }

    public static void get(String url, StringCallback callback) {
        HttpUtils.getAsync(url, callback);
    }
}
