package base;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.click.BaseRefreshFragment;

/**
 * Swipe-refresh list fragment under the names the tool pages use. initViews fills recyclerView
 * and refreshLayout; they are then also the list_view and swipeRefreshLayout that
 * BaseRefreshFragment colors and that the pages' callbacks use, and hasDetail is quiet_flag.
 */
public abstract class BaseFragment extends BaseRefreshFragment {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public final boolean hasDetail;

    public BaseFragment(int layout) {
        this(layout, false);
    }

    public BaseFragment(int layout, boolean hasDetail) {
        super(layout, hasDetail);
        this.hasDetail = hasDetail;
    }

    public abstract void initViews(View root);

    @Override
    public final void initView(View view) {
        initViews(view);
        list_view = recyclerView;
        swipeRefreshLayout = refreshLayout;
    }

    // The activity the fragment is attached to, as the Context its list and pages are built with.
    public final FragmentActivity host() {
        return getActivity();
    }

    public final FragmentActivity getHostActivity() {
        return getActivity();
    }
}
