package app.report;

import com.book.kindle.utils.error.DefaultErrorActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Report callbacks may arrive off the main thread, so both outcomes are posted to the UI thread;
 * the result and exception are ignored.
 */
public final class CircleCropTransform implements Callback {
    public final DefaultErrorActivity context;

    public CircleCropTransform(DefaultErrorActivity contextarg) {
        context = contextarg;
    }

    @Override
    public void onResponse(Call call, Response result) {
        context.runOnUiThread(new ContentFetchTask(this));
    }

    @Override
    public void onFailure(Call call, IOException e) {
        context.runOnUiThread(new ReportFailureTask(this));
    }
}
