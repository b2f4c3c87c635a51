/*
 * Moves a network response onto the UI thread by wrapping its code, its message and the adapter in
 * a FetchTask.
 */
package app.search;

import androidx.fragment.app.Fragment;

import app.net.ResponseCallback;

public final class MessageDispatcher implements ResponseCallback {

    public final Fragment listener;
    public final LinkItemAdapter context;

    public MessageDispatcher(Fragment listener, LinkItemAdapter adapter) {
        this.listener = listener;
        this.context = adapter;
    }

    @Override
    public final void onResponse(int code, String message) {
        // getActivity returns null once the fragment is detached, so the response is dropped
        // instead of posted.
        if (listener.getActivity() != null)
            listener.getActivity().runOnUiThread(new FetchTask(code, context, message));
    }
}
