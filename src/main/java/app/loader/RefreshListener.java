package app.loader;

import app.book.task.CallbackDispatcher;

/**
 * CallbackDispatcher under the name the one-word page's refresh listener uses; `type` picks the
 * branch as there.
 */
public final class RefreshListener extends CallbackDispatcher {
    public RefreshListener(int type, Object data) {
        super(type, data);
    }
}
