package ui;

import app.ui.settings.ParseTask;

/**
 * app.ui.settings.ParseTask under the name the home and hot-list replies post to the UI thread;
 * `kind` picks the branch as there.
 */
public final class ResponseTask extends ParseTask {
    public ResponseTask(Object obj, int i, String str, int kind) {
        super(obj, i, str, kind);
    }
}
