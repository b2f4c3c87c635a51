package settings;

/**
 * Turns on the refresh indicator of the owner's outer instance. The owner is fixed at
 * construction.
 */
public final class ActivityProvider implements Runnable {
    public final SwipeRefreshOwner item;

    public ActivityProvider(SwipeRefreshOwner swipeRefreshOwner) {
        this.item = swipeRefreshOwner;
    }

    @Override
    public final void run() {
        this.item.this$0.mainLayout.setRefreshing(true);
    }
}
