package app.search;

import androidx.fragment.app.Fragment;

import app.book.task.ContentFetchTask;
import app.net.ResponseCallback;

public final class SaoCallback implements ResponseCallback {

    public final Fragment listener;

    public SaoCallback(Fragment listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(int code, String message) {
        // The message is dropped when getActivity() returns null; otherwise ContentFetchTask runs
        // on the UI thread.
        if (listener.getActivity() != null)
            listener.getActivity()
                    .runOnUiThread(new ContentFetchTask(this, message, 2));
    }
}
