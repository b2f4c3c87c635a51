package util;

import java.io.IOException;

import app.kindle.helper.HttpUtils;
import network.StringCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * get(url, callback) loads the page at url asynchronously and hands the reply to callback. A
 * redirect is not followed: its code (302) comes with its target (the Location header) as the
 * body, which is what the TXT小说 link dialog (FetchTask kind 0) posts as the download link.
 */
public final class HttpUtil {

    static final OkHttpClient client = HttpUtils.client.newBuilder().followRedirects(false).build();

    private HttpUtil() {
    }

    public static void get(String url, final StringCallback callback) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                callback.onResponse(response.code(), response.isRedirect()
                        ? response.header("Location") : response.body().string());
                response.close();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                callback.onResponse(0, e.toString());
            }
        });
    }
}
