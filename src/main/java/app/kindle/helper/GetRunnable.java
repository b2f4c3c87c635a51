package app.kindle.helper;

import okhttp3.Callback;
import okhttp3.Request;

/**
 * Runnable that GETs the url with the shared client, handing the outcome to callback.
 */
public final class GetRunnable implements Runnable {
    public final String url;
    public final Callback callback;

    public GetRunnable(String url, Callback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Request request = new Request.Builder().url(url).build();
        HttpUtils.client.newCall(request).enqueue(callback);
    }
}
