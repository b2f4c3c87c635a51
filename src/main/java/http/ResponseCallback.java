package http;

import network.StringCallback;

/**
 * Reply of an HTTP request: dispatchResult(code, body), code 0 and the error text when the
 * request failed. As a StringCallback it is handed to the app's HTTP helpers.
 */
public interface ResponseCallback extends StringCallback {
    void dispatchResult(int httpCode, String responseBody);

    @Override
    default void onResponse(int code, String body) {
        dispatchResult(code, body);
    }
}
