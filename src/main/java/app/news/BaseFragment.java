package app.news;

import androidx.recyclerview.widget.RecyclerView;

import com.book.kindle.ui.tools.fragments.ShuDanFragment;

public class BaseFragment extends RecyclerView.OnScrollListener {
    public final ShuDanFragment context;

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        // A drag or fling ends in the idle state, so only that one change loads.
        if (i != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        // 滑到底部时加载下一页
        if (!recyclerView.canScrollVertically(1)) {
            // The counter is advanced before the call, so loadPage receives the new page number.
            context.loadPage(++context.page);
        }
    }

    public BaseFragment(ShuDanFragment shuDanFragment) {
        this.context = shuDanFragment;
    }
}
