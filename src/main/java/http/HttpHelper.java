package http;

import app.kindle.helper.HttpUtils;
import network.StringCallback;

/**
 * Page requests of the history-today screen, run off the UI thread by HttpUtils.
 */
public final class HttpHelper {
    public static void requestPage(String url, StringCallback callback) {
        HttpUtils.getAsync(url, callback);
    }
}
