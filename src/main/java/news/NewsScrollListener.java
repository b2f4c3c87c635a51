/*
 * RecyclerView listener that asks the Pager for its next page once scrolling stops at the bottom
 * of the list.
 */
package news;

import androidx.recyclerview.widget.RecyclerView;

public final class NewsScrollListener extends RecyclerView.OnScrollListener {

    public final Pager context;

    public NewsScrollListener(Pager context) {
        this.context = context;
    }


    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        // canScrollVertically(1) is false at the bottom edge, and state 0 is SCROLL_STATE_IDLE, so
        // this fires when scrolling stops there, not while it is moving.
        if (!recyclerView.canScrollVertically(1) && i == 0) {
            context.setPage(++context.page);
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
    }
}
