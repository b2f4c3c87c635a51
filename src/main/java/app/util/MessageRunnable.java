package app.util;

import app.book.task.ContentFetchTask;

/**
 * app.book.task.ContentFetchTask under the name the sao-line reply posts to the UI thread;
 * `index` picks the branch as there.
 */
public final class MessageRunnable extends ContentFetchTask {
    public MessageRunnable(Object host, String value, int index) {
        super(host, value, index);
    }
}
