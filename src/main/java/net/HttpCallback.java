package net;

import network.StringCallback;

/**
 * Reply of a card request: onResponse(code, body), code 0 when the request failed.
 */
public interface HttpCallback extends StringCallback {
}
