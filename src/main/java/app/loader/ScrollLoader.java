package app.loader;

import app.book.task.CallbackDispatcher;

/**
 * CallbackDispatcher under the name the search screen's tab titles use; `type` picks the branch
 * as there.
 */
public final class ScrollLoader extends CallbackDispatcher {
    public ScrollLoader(int type, Object data) {
        super(type, data);
    }
}
