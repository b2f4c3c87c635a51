package dav;

import java.io.IOException;

import app.kindle.helper.HttpUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs WebDAV requests on client, which starts as the app's shared client; callers may swap in a
 * copy with credentials.
 */
public final class WebDavClient {
    public OkHttpClient client = HttpUtils.client;

    // Blocking: runs the request on the calling thread and hands the reply to handler.
    public final Object execute(Request request, ResponseHandler handler) throws IOException {
        Response response = client.newCall(request).execute();
        try {
            return handler.handleResponse(response);
        } finally {
            response.close();
        }
    }
}
