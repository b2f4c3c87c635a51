/*
 * Same relay as BookHolder but bound to a SearchFragment, posting a FetchTask with last argument 1
 * and dropping callbacks while no activity is attached.
 */
package app.search;

import app.callback.StatusCallback;

public final class ContentFetchTask implements StatusCallback {

    public final SearchFragment data;
    public final LinkItemAdapter context;

    public ContentFetchTask(SearchFragment data, LinkItemAdapter context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public final void notifyStatus(final int status, final String error) {
        if (data.getActivity() != null) {
            data.getActivity().runOnUiThread(new FetchTask(status, error, context, 1));
        }
    }
}
