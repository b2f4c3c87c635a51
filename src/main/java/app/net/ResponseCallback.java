package app.net;

import network.StringCallback;

/**
 * Reply of a NetworkUtil request: onResponse(code, body), code 0 when the request failed.
 */
public interface ResponseCallback extends StringCallback {
}
