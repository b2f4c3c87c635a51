package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.book.kindle.ui.tools.fragments.ShuDanFragment;

/**
 * Pull-to-refresh of the book-list page (kind 5, host a ShuDanFragment): the rows are dropped and
 * loading starts again from the first page.
 */
public final class ActivityHolder implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Object host;

    public ActivityHolder(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onRefresh() {
        ShuDanFragment fragment = (ShuDanFragment) this.host;
        fragment.page = 1;
        fragment.adapter.clearData();
        fragment.loadPage(fragment.page);
    }
}
