package app.discover;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import network.StringCallback;

import app.ui.settings.ParseTask;

/**
 * Base of a paged list of comments. A page request is answered through a Review, which hands the
 * reply to ParseTask (kind 1) on the UI thread.
 */
public abstract class CommentListFragment extends Fragment {
    public SwipeRefreshLayout swipeRefresh;
    public BaseQuickAdapter adapter;
    // True while a page request is in flight.
    public boolean loading;
    // Name used in log lines.
    public String tag;

    /**
     * The callback of one page request. Replies that arrive after the fragment left its activity
     * are dropped.
     */
    public static final class Review implements StringCallback {
        public final CommentListFragment fragment;

        public Review(CommentListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onResponse(int code, String body) {
            if (fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(new ParseTask(this, code, body, 1));
            }
        }
    }
}
