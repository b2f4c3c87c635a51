package app.web;

import network.StringCallback;

/**
 * Page-fetch listener: notifyStatus gets the HTTP status code and the body text (code 0 and the
 * error text when the request failed). It is the StringCallback the app's HTTP helpers call.
 */
public interface StatusListener extends StringCallback {
    void notifyStatus(int statusCode, String message);

    @Override
    default void onResponse(int code, String body) {
        notifyStatus(code, body);
    }
}
