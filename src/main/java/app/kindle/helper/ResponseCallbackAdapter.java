package app.kindle.helper;

import java.io.IOException;

import network.StringCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Passes an OkHttp outcome to a StringCallback: code and body text, or code 0 with the exception
 * text on failure.
 */
public final class ResponseCallbackAdapter implements Callback {
    public final StringCallback callback;

    public ResponseCallbackAdapter(StringCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        callback.onResponse(response.code(), response.body().string());
    }

    @Override
    public void onFailure(Call call, IOException e) {
        callback.onResponse(0, e.toString());
    }
}
