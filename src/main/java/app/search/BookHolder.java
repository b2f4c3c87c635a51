/*
 * Relays a status callback to the UI thread of data's activity as a FetchTask built from status,
 * error, context and 2; when data has no activity the callback is dropped.
 */
package app.search;

import androidx.fragment.app.Fragment;

import app.callback.StatusCallback;

public final class BookHolder implements StatusCallback {

    public final Fragment data;
    public final LinkItemAdapter context;

    public BookHolder(Fragment data, LinkItemAdapter context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public final void notifyStatus(final int status, final String error) {
         if (data.getActivity() != null) {
            data.getActivity().runOnUiThread(new FetchTask(status, error, context, 2));
         }
    }
}
