package app.ui.settings;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PagedListFragment context;

    public RefreshListener(PagedListFragment context) {
        this.context = context;
    }

    @Override
    public final void onRefresh() {
        // Resetting to page 0 with an emptied list makes the reload replace the rows instead of
        // appending to them.
        context.pageNum = 0;
        context.adapter.items.clear();
        context.adapter.notifyDataSetChanged();
        context.loadPage(context.pageNum);
    }
}
