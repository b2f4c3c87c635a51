/*
 * Resets a paged list on pull-to-refresh. It sets the page counter back to zero, clears and
 * redraws the loaded items, then requests page zero.
 */
package app.ui.settings;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final BingWallpaperFragment context;

    public RefreshListener(BingWallpaperFragment context) {
        this.context = context;
    }

    @Override
    public final void onRefresh() {
        context.pendingQuote = 0;
        context.adapter.getData().clear();
        context.adapter.notifyDataSetChanged();
        context.loadPage(context.pendingQuote);
    }
}
