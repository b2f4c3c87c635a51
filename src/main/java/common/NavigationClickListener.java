package common;

import app.click.ContentFetchTask;

/**
 * The back-navigation listener under the name DedaoActivity (5) creates it by; the item code
 * picks the action exactly as in app.click.ContentFetchTask.
 */
public class NavigationClickListener extends ContentFetchTask {

    public NavigationClickListener(int item, Object host) {
        super(item, host);
    }
}
