package listener;

import network.StringCallback;

/**
 * An HTTP result listener: onResult receives the status code (0 on failure) and the body. Being a
 * StringCallback, it can be handed to the app's HTTP helpers directly.
 */
public interface ResultListener extends StringCallback {
    void onResult(int resultCode, String content);

    @Override
    default void onResponse(int code, String body) {
        onResult(code, body);
    }
}
