package http;

import network.StringCallback;

/**
 * Reply of a request, delivered to onResult(code, body), code 0 when the request failed.
 */
public interface ResultListener extends StringCallback {
    void onResult(int code, String body);

    @Override
    default void onResponse(int code, String body) {
        onResult(code, body);
    }
}
