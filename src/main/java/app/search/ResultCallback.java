/*
 * Holds a GutenbergSearchFragment and a LinkItemAdapter, and on each response runs a
 * CancelPermissionListener with the code, adapter and body on the fragment's UI thread.
 */
package app.search;

import browser.CancelPermissionListener;
import callback.ResponseCallback;

public final class ResultCallback implements ResponseCallback {

    public final GutenbergSearchFragment data;
    public final LinkItemAdapter context;

    public ResultCallback(GutenbergSearchFragment o, LinkItemAdapter adapter) {
        this.data = o;
        this.context = adapter;
    }

    @Override
    public final void onResponse(int code, String response) {
        // A response that arrives while the fragment has no activity is dropped.
        if (data.getActivity()==null) {
            return;
        }

        data.getActivity().runOnUiThread(new CancelPermissionListener(code, this.context, response));
    }
}
