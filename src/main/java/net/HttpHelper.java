package net;

import java.util.HashMap;

import app.kindle.helper.HttpUtils;
import network.StringCallback;

/**
 * Asynchronous GET and form POST on the app's shared client (HttpUtils); the callback gets the
 * status code and body, or code 0 on failure.
 */
public final class HttpHelper {
    public static void get(String url, StringCallback callback) {
        HttpUtils.getAsync(url, callback);
    }

    public static void post(String url, HashMap<String, String> params, StringCallback callback) {
        HttpUtils.postAsync(url, params, callback);
    }
}
