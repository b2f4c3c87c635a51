package app.search;

import app.net.ResponseCallback;

public final class MessageDispatcher implements ResponseCallback {

    public final DispatchListener listener;
    public final LinkItemAdapter context;

    public MessageDispatcher(DispatchListener listener, LinkItemAdapter adapter) {
        this.listener = listener;
        this.context = adapter;
    }

    @Override
    public final void onResponse(int code, String message) {
        // The response is dropped when getActivity() returns null; otherwise it runs on the UI
        // thread.
        if (listener.host.getActivity() != null)
            listener.host.getActivity().runOnUiThread(new ResponseRunnable(code, context, message));
    }
}
