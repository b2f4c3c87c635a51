package app.network;

import network.StringCallback;

/**
 * Reply of a Requests call: onResponse(code, body), code 0 when the request failed.
 */
public interface ResponseCallback extends StringCallback {
}
