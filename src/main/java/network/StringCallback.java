package network;

/**
 * The one callback of the app's HTTP helpers: called once per request with the HTTP status code
 * and the body text, or with code 0 and the exception text when the request failed.
 */
public interface StringCallback {
    void onResponse(int code, String body);
}
