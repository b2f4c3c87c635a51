package base;

import app.click.ContentFetchTask;

/**
 * The back-navigation listener under the name WebDavActivity (2) creates it by; the item code
 * picks the action exactly as in app.click.ContentFetchTask.
 */
public class NavigationClickListener extends ContentFetchTask {

    public NavigationClickListener(int item, Object host) {
        super(item, host);
    }
}
