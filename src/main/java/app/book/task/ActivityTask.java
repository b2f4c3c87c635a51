package app.book.task;

/**
 * ContentFetchTask under the name the update-check reply posts to the UI thread; `index` picks the
 * branch as there.
 */
public final class ActivityTask extends ContentFetchTask {
    public ActivityTask(Object host, String value, int index) {
        super(host, value, index);
    }
}
