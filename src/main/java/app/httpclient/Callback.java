package app.httpclient;

import network.StringCallback;

/**
 * Reply of a Requester request: onResponse(code, body), code 0 when the request failed.
 */
public interface Callback extends StringCallback {
}
