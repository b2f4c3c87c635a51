package app.search;

import app.net.ResponseCallback;
import app.util.MessageRunnable;

public final class SaoCallback implements ResponseCallback {

    public final SaoListener listener;

    public SaoCallback(SaoListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(int code, String message) {
        // The message is dropped when getActivity() returns null; otherwise MessageRunnable runs
        // on the UI thread.
        if (listener.host.getActivity() != null)
            listener.host.getActivity()
                    .runOnUiThread(new MessageRunnable(this, message, 2));
    }
}
