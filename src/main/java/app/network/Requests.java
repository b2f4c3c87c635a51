package app.network;

import java.util.HashMap;

import app.kindle.helper.HttpUtils;
import network.StringCallback;

/**
 * GET and form POST requests of the card pages, run off the UI thread by HttpUtils.
 */
public final class Requests {
    public static void get(String url, StringCallback callback) {
        HttpUtils.getAsync(url, callback);
    }

    public static void post(String url, HashMap<String, String> params, StringCallback callback) {
        HttpUtils.postAsync(url, params, callback);
    }
}
