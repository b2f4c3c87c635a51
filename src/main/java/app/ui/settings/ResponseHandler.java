/*
 * Receives a fetch result with a status and token, then forwards them, together with the list and
 * adapter fixed at construction, to a BookFetchTask run on the fragment's activity UI thread.
 */
package app.ui.settings;

import app.books.ui.BookListAdapter;
import app.callback.ResponseCallback;

import java.util.List;

public final class ResponseHandler implements ResponseCallback {

    public final FragmentRef context;

    public final List data;

    public final BookListAdapter adapter;

    public ResponseHandler(FragmentRef context, List data, BookListAdapter adapter) {
        this.context = context;
        this.data = data;
        this.adapter = adapter;
    }

    @Override
    public final void onResponse(int status, String token) {
        FragmentRef context = this.context;
        List data = this.data;
        BookListAdapter adapter = this.adapter;
        // deliver the result on the UI thread only while an activity is attached
        if (context.fragment.getActivity() != null) {
            // The list and adapter references given at construction are passed straight to
            // BookFetchTask.
            context.fragment.getActivity().runOnUiThread(new BookFetchTask(status, adapter, token, data));
        }
    }
}
