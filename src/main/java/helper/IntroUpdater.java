package helper;

import app.kindle.helper.HttpUtils;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Runnable that POSTs to the URL held in item using host, handing callback to Dispatcher; each run
 * builds a fresh request on the app's one shared client.
 */
public final class IntroUpdater implements Runnable {
    public final RequestBody host;
    public final String item;
    public final Callback callback;
    
    public IntroUpdater(String str, RequestBody hostInfo, Callback callback) {
        this.item = str;
        this.host = hostInfo;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Create the request and perform it
        Request.Builder builder = new Request.Builder();
        builder.url(item);
        builder.method("POST", host);
        Request request = builder.build();
        HttpUtils.client.newCall(request).enqueue(callback);
    }
}
