package app.report;

import android.widget.Toast;

public final class ReportFailureTask implements Runnable {
    public final CircleCropTransform item;

    public ReportFailureTask(CircleCropTransform i) {
        item = i;
    }

    @Override
    public void run() {
        // Runs on the UI thread, showing a fixed failure message for the held context.
        Toast.makeText(item.context, "上报失败,网络错误", Toast.LENGTH_SHORT).show();
    }
}
