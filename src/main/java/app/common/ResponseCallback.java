package app.common;

import network.StringCallback;

/**
 * Reply of a request: onResponse(code, body), code 0 when the request failed.
 */
public interface ResponseCallback extends StringCallback {
}
