package model;

import app.click.ContentHelper;

/**
 * One row parsed from a search or list page by browser.CancelPermissionListener. The values fill
 * ContentHelper's fields in order, so the adapters that show ContentHelper rows show these too.
 */
public class BookEntry extends ContentHelper {
    public BookEntry(String context, String data) {
        super(context, data);
    }

    public BookEntry(String context, String data, String onResponse) {
        super(context, data, onResponse);
    }

    public BookEntry(String context, String data, String onResponse, String title) {
        super(context, data, onResponse, title);
    }

    public BookEntry(String context, String data, String onResponse, String title, String detail,
                     String message) {
        super(context, data, onResponse, title, detail, message);
    }

    public BookEntry(String context, String data, String onResponse, String title, String detail,
                     String message, String item) {
        super(context, data, onResponse, title, detail, message, item);
    }
}
