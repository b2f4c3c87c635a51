package app.utils;

import app.kindle.helper.HttpUtils;
import network.StringCallback;

/**
 * Page loads of the article screens, run off the UI thread by HttpUtils.
 */
public final class Http {
    public static void load(String url, StringCallback callback) {
        HttpUtils.getAsync(url, callback);
    }
}
