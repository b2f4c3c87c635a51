package app.model;

import app.click.ContentHelper;

/**
 * The values one row of app.ui.settings.MultiTypeAdapter shows, under the names its binding uses.
 * They are read from the row's ContentHelper when it is bound, in field order: title, content,
 * info, url, name, detail, avatar and bookCover are its context, data, onResponse, title, detail,
 * message, item and host.
 */
public final class ReviewItem {
    public final String title;
    public final String content;
    public final String info;
    public final String url;
    public final String name;
    public final String detail;
    public final String avatar;
    public final String bookCover;

    public ReviewItem(ContentHelper row) {
        this.title = row.context;
        this.content = row.data;
        this.info = row.onResponse;
        this.url = row.title;
        this.name = row.detail;
        this.detail = row.message;
        this.avatar = row.item;
        this.bookCover = row.host;
    }
}
