/*
 * Loads the next page of a list once the user has scrolled to its bottom and scrolling stops.
 */
package app.ui.settings;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final BingWallpaperFragment fragment;

    public LoadMoreScrollListener(BingWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);


        // If the list cannot scroll further down and is idle, pendingQuote goes up by 20 before
        // loadPage gets it, so 0 becomes 20.
        if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.loadPage(fragment.pendingQuote += 20);
        }
    }
}
