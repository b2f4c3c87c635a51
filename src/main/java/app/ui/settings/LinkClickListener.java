package app.ui.settings;

import androidx.recyclerview.widget.RecyclerView;

public final class LinkClickListener
        extends RecyclerView.OnScrollListener {
    public final HitokotoCallback context;

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Load more once the list is idle and can no longer scroll down
        if (!recyclerView.canScrollVertically(1) && newState == 0) {
            HitokotoCallback ctx = context;
            int pages = ctx.pendingQuote;
            // The first load raises pages by 20 and each later load by 10, so successive loads
            // pass 20, 30, 40 to loadPage.
            if (pages == 0) {
                pages += 20;
            } else {
                pages += 10;
            }
            ctx.pendingQuote = pages;
            int total = HitokotoCallback.TYPE;
            ctx.loadPage(pages);
        }
    }

    public LinkClickListener(HitokotoCallback hitokotoCallback) {
        this.context = hitokotoCallback;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
