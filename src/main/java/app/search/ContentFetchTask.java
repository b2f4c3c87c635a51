package app.search;

import app.callback.StatusCallback;

/**
 * Posts status to the UI thread tagged 1. The status is dropped when the fragment has no activity.
 */
public final class ContentFetchTask implements StatusCallback {

    public final PrimarySearchFragment$1 data;
    public final SearchSource context;

    public ContentFetchTask(PrimarySearchFragment$1 data, SearchSource context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public final void notifyStatus(final int status, final String error) {
        if (data.fragment.getActivity() != null) {
            data.fragment.getActivity().runOnUiThread(new StatusRunnable(status, error, context, 1));
        }
    }
}
