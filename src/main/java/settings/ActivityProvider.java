/*
 * Runnable that turns on the refresh indicator of the given fragment; its swipeRefreshLayout must
 * be non-null when this runs.
 */
package settings;

import app.click.BaseRefreshFragment;

public final class ActivityProvider implements Runnable {
    public final BaseRefreshFragment item;

    public ActivityProvider(BaseRefreshFragment swipeRefreshOwner) {
        this.item = swipeRefreshOwner;
    }

    @Override
    public final void run() {
        this.item.swipeRefreshLayout.setRefreshing(true);
    }
}
