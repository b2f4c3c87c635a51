package app.common;

import app.kindle.helper.HttpUtils;
import network.StringCallback;

/**
 * open(url, callback) loads the page at url asynchronously and hands the reply to callback.
 */
public final class WebHost {

    private WebHost() {
    }

    public static void open(String url, StringCallback callback) {
        HttpUtils.getAsync(url, callback);
    }
}
