package app.news;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.book.kindle.R;

import app.click.BaseRefreshFragment;
import app.kindle.helper.HttpUtils;
import app.book.task.CallbackDispatcher;

/**
 * Lists hub sections and entries, fetched into one adapter when the view is built.
 */
public class TopHubFragment extends BaseRefreshFragment {
    public ActivityProvider titleView;
    public static final int timeView = 0;

    public TopHubFragment() {
        super(R.layout.fragment_top_hub);
    }

    @Override
    public final void initView(View view) {
        this.list_view = (RecyclerView) view.findViewById(R.id.list);
        this.swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.srl);
        this.list_view.setLayoutManager(new LinearLayoutManager(requireContext()));
        ActivityProvider homeAdapter = new ActivityProvider();
        this.titleView = homeAdapter;
        this.list_view.setAdapter(homeAdapter);
        // loadData needs both refreshLayout and titleView, so it must run after both are assigned.
        loadData();
        this.swipeRefreshLayout.setOnRefreshListener(new StoryLoader(this));
        this.titleView.setOnItemChildClickListener(new ItemClickHolder(this));
    }

    public final void loadData() {
        // Empty the list, then reload it from the hub page
        this.swipeRefreshLayout.setRefreshing(true);
        // Clearing first keeps a reload from appending to the previous results.
        ActivityProvider homeAdapter = this.titleView;
        homeAdapter.getData().clear();
        homeAdapter.notifyItemRemoved(0);
        homeAdapter.onDataSizeChanged(0);
        homeAdapter.notifyItemRangeChanged(0, 0);
        HttpUtils.getAsync("https://tophub.today/", new CallbackDispatcher(8, this));
    }
}
