package app.search;

import androidx.fragment.app.Fragment;

import app.book.parse.PageRequest;
import app.network.ResponseListener;
import app.task.ResponseUiTask;
import app.ui.TextUpdateTask;
import app.view.ContentHolder;
import app.widget.ResultPanel;

/**
 * Dispatches a network response by action. 0 posts a ResponseUiTask for a LoadableViewHost and
 * ResultPanel. Any other value treats root as a PageRequest and arg as a ContentHolder.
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
                Fragment host = (LoadableViewHost) root;
                ResultPanel panel = (ResultPanel) arg;
                // A detached fragment has no activity, so the response is dropped instead of
                // posted.
                if (host.getActivity() != null) {
                    host.getActivity().runOnUiThread(new ResponseUiTask(host, code, body, panel, 1));
                }
                return;
            }
            default: {
                PageRequest request = (PageRequest) root;
                ContentHolder holder = (ContentHolder) arg;
                if (request.fragment.getActivity() != null) {
                    request.fragment.getActivity().runOnUiThread(new TextUpdateTask(holder, body, 5));
                }
                return;
            }
        }
    }
}
