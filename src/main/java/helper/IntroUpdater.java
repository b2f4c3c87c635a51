package helper;

import dispatch.Dispatcher;
import http.Callback;
import http.HostInfo;
import http.HttpClient;
import http.Request;

/**
 * Runnable that POSTs to the URL held in item using host, handing callback to Dispatcher; each run
 * builds a fresh client and request.
 */
public final class IntroUpdater implements Runnable {
    public final HostInfo host;
    public final String item;
    public final Callback callback;
    
    public IntroUpdater(String str, HostInfo hostInfo, Callback callback) {
        this.item = str;
        this.host = hostInfo;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Create the request and perform it
        HttpClient client = new HttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url(item);
        builder.method(host, "POST");
        Request request = builder.build();
        new Dispatcher(client, request, false).notify(callback);
    }
}
