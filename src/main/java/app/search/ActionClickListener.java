package app.search;

import androidx.fragment.app.Fragment;

import app.book.parse.BookParseTask;
import app.books.ui.MultiTypeAdapter;
import app.news.CancelPermissionListener;
import app.ui.settings.BookFetchTask;
import comment.CommentPage;
import app.network.ResponseListener;

/**
 * Dispatches a network response by action. 0 posts a BookFetchTask for a CommentPage and its
 * MultiTypeAdapter. Any other value treats root as a
 * CancelPermissionListener (app.news) and arg as its HitokotoCallback loading dialog.
 */
public final class ActionClickListener implements ResponseListener {
    public final int action;
    public final Object root;
    public final Object arg;

    public ActionClickListener(int action, Object root, Object arg) {
        this.action = action;
        this.root = root;
        this.arg = arg;
    }

    @Override
    public final void onResponse(int code, String body) {
        switch (action) {
            case 0: {
                Fragment host = (CommentPage) root;
                MultiTypeAdapter panel = (MultiTypeAdapter) arg;
                // A detached fragment has no activity, so the response is dropped instead of
                // posted.
                if (host.getActivity() != null) {
                    host.getActivity().runOnUiThread(new BookFetchTask(host, code, body, panel, 1));
                }
                return;
            }
            default: {
                CancelPermissionListener request = (CancelPermissionListener) root;
                HitokotoCallback holder = (HitokotoCallback) arg;
                if (request.hostFragment.getActivity() != null) {
                    request.hostFragment.getActivity().runOnUiThread(new BookParseTask(holder, body, 5));
                }
                return;
            }
        }
    }
}
