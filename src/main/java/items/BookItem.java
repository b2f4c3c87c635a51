package items;

import app.click.ContentHelper;

/**
 * The values one row of app.search.AboutListAdapter shows, under the names its binding uses. They
 * are read from the row's ContentHelper when it is bound: NAME to FIFTH are its first five values,
 * SIXTH its seventh (item) and SEVENTH its sixth (message).
 */
public final class BookItem {
    public final String NAME;
    public final String SECOND;
    public final String THIRD;
    public final String FOURTH;
    public final String FIFTH;
    public final String SIXTH;
    public final String SEVENTH;

    public BookItem(ContentHelper row) {
        this.NAME = row.context;
        this.SECOND = row.data;
        this.THIRD = row.onResponse;
        this.FOURTH = row.title;
        this.FIFTH = row.detail;
        this.SIXTH = row.item;
        this.SEVENTH = row.message;
    }
}
