/*
 * Sends a response message to the UI thread of the fragment's activity, using a MessageRunnable
 * built with this callback.
 */
package app.search;

import androidx.fragment.app.Fragment;

import app.net.ResponseCallback;
import app.util.MessageRunnable;

public final class SaoCallback implements ResponseCallback {

    public final Fragment listener;

    public SaoCallback(Fragment listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(int code, String message) {
        // With no attached activity, nothing is posted and the message is discarded.
        if (listener.getActivity() != null)
            listener.getActivity()
                    .runOnUiThread(new MessageRunnable(this, message, 2));
    }
}
