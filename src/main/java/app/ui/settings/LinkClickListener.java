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
            // A page holds 20 reviews, so each load raises pages by 20 and successive loads
            // pass 20, 40, 60 to loadPage.
            pages += 20;
            ctx.pendingQuote = pages;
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
