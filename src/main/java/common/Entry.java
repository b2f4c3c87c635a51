package common;

import app.click.ContentHelper;

/**
 * One entry of the about page: a title and a subtitle. The values fill ContentHelper's first two
 * fields, so the list that shows ContentHelper rows shows these too.
 */
public class Entry extends ContentHelper {
    public Entry(String context, String data) {
        super(context, data);
    }
}
