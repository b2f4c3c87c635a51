package app.search;

import app.click.ContentHelper;

/**
 * Rows FetchTask posts to a LinkItemAdapter.
 */
public final class Events {

    private Events() {
    }

    /**
     * One download-link row: its text, then its address, then an optional note (the fields of
     * ContentHelper in that order).
     */
    public static final class Event extends ContentHelper {

        // A row that is only an address (a redirect's target): it shows the address and opens it.
        public Event(String text) {
            super(text, text);
        }

        public Event(String text, String link) {
            super(text, link);
        }

        public Event(String text, String link, String note) {
            super(text, link, note);
        }
    }
}
