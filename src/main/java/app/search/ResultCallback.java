package app.search;

import app.ui.settings.ShowResultTask;
import callback.ResponseCallback;

public final class ResultCallback implements ResponseCallback {

    public final ParseCallbackHolder data;
    public final LinkItemAdapter context;

    public ResultCallback(ParseCallbackHolder o, LinkItemAdapter adapter) {
        this.data = o;
        this.context = adapter;
    }

    @Override
    public final void onResponse(int code, String response) {
        // Responses that arrive with no host activity are dropped.
        if (data.outer.getHostActivity()==null) {
            return;
        }

        // Results are applied on the UI thread.
        data.outer.getHostActivity().runOnUiThread(new ShowResultTask(code, this.context, response));
    }
}
