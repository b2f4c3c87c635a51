package net;

import app.kindle.helper.HttpUtils;
import network.StringCallback;

/**
 * GET request on the app's shared client (HttpUtils): the callback gets the status code and body,
 * or code 0 when the request failed.
 */
public final class HttpUtil {
    public static void request(String url, StringCallback callback) {
        HttpUtils.getAsync(url, callback);
    }
}
