package dispatch;

import app.book.parse.HistoryEventLoader;
import app.news.BrowserActivity;
import app.news.TodayOneWordFragment;
import network.StringCallback;
import news.ArticleDetailRunnable;

/**
 * Hands the reply of a page to its screen on the UI thread. Callers pass the case number with the
 * screen: 6 a daily-article page for a TodayOneWordFragment, 7 a history-today page for a
 * BrowserActivity; the page of any other case is not served here and is dropped.
 */
public class DispatchCallback implements StringCallback {
    public final int type;
    public final Object host;

    public DispatchCallback(int type, Object host) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onResponse(int code, String body) {
        switch (type) {
            case 6: {
                TodayOneWordFragment fragment = (TodayOneWordFragment) host;
                // A detached fragment has no activity, so the response is dropped.
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new ArticleDetailRunnable(fragment, code, body));
                }
                return;
            }
            case 7: {
                BrowserActivity fragment = (BrowserActivity) host;
                // A detached fragment has no activity, so the response is dropped.
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new HistoryEventLoader(fragment, body));
                }
                return;
            }
            default:
                return;
        }
    }
}
