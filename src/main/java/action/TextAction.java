package action;

import app.book.parse.HistoryEventLoader;
import app.news.BrowserActivity;

/**
 * HistoryEventLoader's page job under the name the history-today request posts to the UI
 * thread: it parses the page HTML into the activity.
 */
public final class TextAction extends HistoryEventLoader {
    public TextAction(BrowserActivity activity, String message) {
        super(activity, message);
    }
}
