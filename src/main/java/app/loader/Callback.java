package app.loader;

import app.book.task.CallbackDispatcher;

/**
 * CallbackDispatcher under the name the Douban review list's page request uses; `type` picks the
 * branch as there.
 */
public class Callback extends CallbackDispatcher {
    public Callback(int type, Object data) {
        super(type, data);
    }
}
