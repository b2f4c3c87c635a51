package task;

import network.StringCallback;

/**
 * Reply of a page request, delivered to onResult(code, body): the status code, or 0 when the
 * request failed, and the body text. As a StringCallback it is handed to HttpUtils.getAsync.
 */
public interface ContentFetchTask extends StringCallback {
    void onResult(int code, String body);

    @Override
    default void onResponse(int code, String body) {
        onResult(code, body);
    }
}
