package app.search;

import app.callback.StatusCallback;

/**
 * Posts status to the UI thread tagged 2. The status is dropped when the fragment has no activity.
 */
public final class BookHolder implements StatusCallback {

    public final SecondarySearchFragment$1 data;
    public final SearchSource context;

    public BookHolder(SecondarySearchFragment$1 data, SearchSource context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public final void notifyStatus(final int status, final String error) {
         if (data.fragment.getActivity() != null) {
            data.fragment.getActivity().runOnUiThread(new StatusRunnable(status, error, context, 2));
         }
    }
}
