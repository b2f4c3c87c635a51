package app.book.task;

/**
 * CallbackDispatcher under the name the WebDAV page's refresh listener uses; `type` picks the
 * branch as there.
 */
public final class ScrollLoader extends CallbackDispatcher {
    public ScrollLoader(int type, Object data) {
        super(type, data);
    }
}
