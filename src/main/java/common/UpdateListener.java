package common;

import app.click.ContentFetchTask;

/**
 * The update card's listener under the name SettingsRightFragment (3, check again) creates it by;
 * the item code picks the action exactly as in app.click.ContentFetchTask.
 */
public class UpdateListener extends ContentFetchTask {

    public UpdateListener(int item, Object host) {
        super(item, host);
    }
}
