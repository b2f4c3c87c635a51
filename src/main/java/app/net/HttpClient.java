package app.net;

import app.kindle.helper.HttpUtils;
import network.StringCallback;

/**
 * GET requests whose reply goes to a Callback's dispatchResult(code, body), code 0 on failure.
 */
public class HttpClient {
    public interface Callback extends StringCallback {
        void dispatchResult(int code, String body);

        @Override
        default void onResponse(int code, String body) {
            dispatchResult(code, body);
        }
    }

    public static void get(String url, StringCallback callback) {
        HttpUtils.getAsync(url, callback);
    }
}
