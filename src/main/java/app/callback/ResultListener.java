package app.callback;

import callback.ResponseCallback;

/**
 * Reply listener: onResult gets the status code and the page text (code 0 and the error text on
 * failure). As a ResponseCallback it can be handed to anything that calls onResponse.
 */
public interface ResultListener extends ResponseCallback {
    void onResult(int code, String body);

    @Override
    default void onResponse(int code, String body) {
        onResult(code, body);
    }
}
