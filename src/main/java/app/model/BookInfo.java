package app.model;

import app.click.ContentHelper;

/**
 * The values one row of app.books.ui.MultiTypeAdapter shows, under the names its binding uses.
 * They are read from the row's ContentHelper when it is bound, in field order: context, data,
 * text, size and image are its context, data, onResponse, title and detail.
 */
public final class BookInfo {
    public final String context;
    public final String data;
    public final String text;
    public final String size;
    public final String image;

    public BookInfo(ContentHelper row) {
        this.context = row.context;
        this.data = row.data;
        this.text = row.onResponse;
        this.size = row.title;
        this.image = row.detail;
    }
}
