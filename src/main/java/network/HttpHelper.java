package network;

import java.util.HashMap;

import app.kindle.helper.HttpUtils;

/**
 * post(url, params, callback) sends params as a form asynchronously; the reply goes to callback.
 */
public final class HttpHelper {

    private HttpHelper() {
    }

    public static void post(String url, HashMap<String, String> params, StringCallback callback) {
        HttpUtils.postAsync(url, params, callback);
    }
}
