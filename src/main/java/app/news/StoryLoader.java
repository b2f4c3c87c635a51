/*
 * Reloads a TopHubFragment each time its swipe-refresh gesture fires.
 */
package app.news;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class StoryLoader
        implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set once by the constructor; onRefresh forwards to it.
     */
    public final TopHubFragment pendingQuote;

    @Override
    public final void onRefresh() {
        TopHubFragment fragment = pendingQuote;
        int i = TopHubFragment.PAGE_START;
        fragment.reload();
    }

    public StoryLoader(TopHubFragment fragment) {
        super();
        pendingQuote = fragment;
    }
}
