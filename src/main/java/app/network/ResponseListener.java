package app.network;

import network.StringCallback;

/**
 * Reply of an HTTP request: onResponse(code, body), code 0 when the request failed.
 */
public interface ResponseListener extends StringCallback {
}
