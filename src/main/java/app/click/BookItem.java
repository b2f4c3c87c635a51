package app.click;

/**
 * A book (or review) row of the search and list pages. Its strings are ContentHelper's, filled in
 * the same order, so the adapters that read ContentHelper rows show it.
 */
public final class BookItem extends ContentHelper {

    public BookItem(String context, String data, String onResponse) {
        super(context, data, onResponse);
    }

    public BookItem(String context, String data, String onResponse, String title) {
        super(context, data, onResponse, title);
    }

    public BookItem(String context, String data, String onResponse, String title, String detail) {
        super(context, data, onResponse, title, detail);
    }

    public BookItem(String context, String data, String onResponse, String title, String detail, String message) {
        super(context, data, onResponse, title, detail, message);
    }

    public BookItem(String context, String data, String onResponse, String title, String detail, String message, String item, String host, String note) {
        super(context, data, onResponse, title, detail, message, item, host, note);
    }
}
