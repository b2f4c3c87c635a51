package dispatch;

import app.news.TodayOneWordFragment;
import network.StringCallback;
import news.ArticleDetailRunnable;

/**
 * Hands the reply of a daily-article page to the daily-article screen on its UI thread. Callers
 * pass the case number 6 with the screen, which must be a TodayOneWordFragment; the page of any
 * other case is not served here and is dropped.
 */
public final class DispatchCallback implements StringCallback {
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
            default:
                return;
        }
    }
}
