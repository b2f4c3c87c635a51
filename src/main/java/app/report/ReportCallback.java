package app.report;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Outcome of an error report upload: onReportResult with the server's reply, or onReportFailed
 * when the request failed.
 */
public interface ReportCallback extends Callback {
    void onReportResult(Response result);

    void onReportFailed(IOException e);

    @Override
    default void onResponse(Call call, Response response) {
        onReportResult(response);
    }

    @Override
    default void onFailure(Call call, IOException e) {
        onReportFailed(e);
    }
}
