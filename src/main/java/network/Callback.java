package network;

/**
 * A StringCallback whose reply is handed on as onResult(code, body): the status code, or 0 when
 * the request failed, and the body text.
 */
public interface Callback extends StringCallback {
    void onResult(int code, String body);

    @Override
    default void onResponse(int code, String body) {
        onResult(code, body);
    }
}
