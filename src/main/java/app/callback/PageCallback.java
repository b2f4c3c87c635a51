package app.callback;

import app.net.HttpClient;

/**
 * Reply of a page request, delivered to onResult(code, body).
 */
public interface PageCallback extends HttpClient.Callback {
    void onResult(int code, String body);

    @Override
    default void dispatchResult(int code, String body) {
        onResult(code, body);
    }
}
