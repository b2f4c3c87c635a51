package app.request;

import app.book.task.CallbackDispatcher;

/**
 * CallbackDispatcher under the name the hot-list page's request uses; `type` picks the branch as
 * there.
 */
public final class ResponseHandler extends CallbackDispatcher {
    public ResponseHandler(int type, Object data) {
        super(type, data);
    }
}
