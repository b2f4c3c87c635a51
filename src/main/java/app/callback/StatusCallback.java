package app.callback;

import network.StringCallback;

/**
 * Fetch callback: notifyStatus gets the HTTP status code and the body text (code 0 and the error
 * text when the request failed). It is the StringCallback the app's HTTP helpers call.
 */
public interface StatusCallback extends StringCallback {
    void notifyStatus(int status, String error);

    @Override
    default void onResponse(int code, String body) {
        notifyStatus(code, body);
    }
}
