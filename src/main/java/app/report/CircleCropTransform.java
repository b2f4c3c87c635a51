/*
 * Turns report outcomes from an okhttp callback into work run on the held activity's UI thread,
 * with one Runnable for success and one for failure.
 */
package app.report;

import com.book.kindle.utils.error.DefaultErrorActivity;

import java.io.IOException;

import app.report.ReportCallback;
import okhttp3.Response;

public final class CircleCropTransform implements ReportCallback {
    public final DefaultErrorActivity context;

    public CircleCropTransform(DefaultErrorActivity contextarg) {
        context = contextarg;
    }

    @Override
    public void onReportResult(Response result) {
        context.runOnUiThread(new ContentFetchTask(this));
    }

    @Override
    public void onReportFailed(IOException e) {
        // ReportFailureTask reads the activity back through this object's context field.
        context.runOnUiThread(new ReportFailureTask(this));
    }
}
