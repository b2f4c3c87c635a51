/*
 * Runs on the UI thread and shows a "report failed, network error" message for the activity in
 * item.
 */
package app.report;

import app.kindle.helper.StoryLoader;

public final class ReportFailureTask implements Runnable {
    public final CircleCropTransform item;

    public ReportFailureTask(CircleCropTransform i) {
        item = i;
    }

    @Override
    public void run() {
        StoryLoader.makeText(item.context, "上报失败,网络错误").show();
    }
}
