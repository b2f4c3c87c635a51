package ui;

/**
 * AcrosticFragment under the name the book-list page's refresh passes to its hitokoto request;
 * the type picks the branch as there.
 */
public final class ResponseHandler extends AcrosticFragment {
    public ResponseHandler(int type, Object data) {
        super(type, data);
    }
}
