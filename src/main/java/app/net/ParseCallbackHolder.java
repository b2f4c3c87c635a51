package app.net;

import network.StringCallback;

/**
 * Page reply to be parsed: onResult(status, content) gets the status code and the page text
 * (code 0 and the error text when the request failed).
 */
public interface ParseCallbackHolder extends StringCallback {
    void onResult(int status, String content);

    @Override
    default void onResponse(int code, String body) {
        onResult(code, body);
    }
}
