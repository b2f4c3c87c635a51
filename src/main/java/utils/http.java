package utils;

import java.util.HashMap;

import app.kindle.helper.HttpUtils;
import network.StringCallback;

/**
 * Asynchronous requests: get(url, callback) loads a page, post(url, params, callback) sends the
 * params as a form; the reply goes to callback.
 */
public final class http {

    private http() {
    }

    public static void get(String url, StringCallback callback) {
        HttpUtils.getAsync(url, callback);
    }

    public static void post(String url, HashMap<String, String> params, StringCallback callback) {
        HttpUtils.postAsync(url, params, callback);
    }
}
