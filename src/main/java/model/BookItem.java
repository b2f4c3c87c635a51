package model;

import app.click.ContentHelper;

/**
 * One book of the home page's search suggestions (title, year, author, cover) or one comment
 * row. The values fill ContentHelper's fields in order, so the lists that show ContentHelper rows
 * show these too.
 */
public class BookItem extends ContentHelper {
    public BookItem(String context, String data, String onResponse, String title) {
        super(context, data, onResponse, title);
    }

    public BookItem(String context, String data, String onResponse, String title, String detail) {
        super(context, data, onResponse, title, detail);
    }
}
