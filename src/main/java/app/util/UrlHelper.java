package app.util;

import app.kindle.helper.HttpUtils;
import network.StringCallback;

/**
 * bind(url, callback) loads the page at url asynchronously and hands the reply to callback.
 */
public final class UrlHelper {

    private UrlHelper() {
    }

    public static void bind(String url, StringCallback callback) {
        HttpUtils.getAsync(url, callback);
    }
}
