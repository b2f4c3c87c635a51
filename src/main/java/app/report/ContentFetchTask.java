package app.report;

import android.widget.Toast;

public final class ContentFetchTask implements Runnable {
    public final CircleCropTransform item;

    public ContentFetchTask(CircleCropTransform i) {
        item = i;
    }

    @Override
    public void run() {
        // Runs on the UI thread, showing a fixed success message for the held context.
        Toast.makeText(item.context, "上报成功", Toast.LENGTH_SHORT).show();
    }
}
