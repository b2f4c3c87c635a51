/*
 * Shows a pull-to-refresh list filled from the tophub.today page. View setup builds the adapter,
 * starts a first load, and wires refresh and item child clicks to helper objects that hold this
 * fragment. Each load turns on the refresh spinner, empties the adapter, then starts an HTTP GET
 * whose response goes to a ResponseHandler built with this fragment.
 */
package app.news;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.book.kindle.R;

import app.base.BaseFragment;
import app.util.HttpHelper;
import app.request.ResponseHandler;

public class TopHubFragment extends BaseFragment {
    public ActivityProvider titleView;
    public static final int timeView = 0;
    public static final int PAGE_START = 0;

    public TopHubFragment() {
        super(R.layout.fragment_top_hub);
    }

    @Override
    public final void initView(View view) {
        this.list = (RecyclerView) view.findViewById(R.id.list);
        this.refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.srl);
        this.list.setLayoutManager(new LinearLayoutManager(看书看书聚书看书读书看书()));
        ActivityProvider homeAdapter = new ActivityProvider();
        this.titleView = homeAdapter;
        this.list.setAdapter(homeAdapter);
        // Must run after titleView and refreshLayout are assigned, since loadData dereferences
        // both.
        loadData();
        this.refreshLayout.setOnRefreshListener(new StoryLoader(this));
        this.titleView.setOnItemChildClickListener(new ItemClickHolder(this));
    }

    // Reloads the list from the first entry, as a pull to refresh does.
    public final void reload() {
        loadData();
    }

    public final void loadData() {
        // Empty the list, then reload it from the hub page
        this.refreshLayout.setRefreshing(true);
        ActivityProvider homeAdapter = this.titleView;
        // The old entries are removed before the request, so the list starts empty while the page
        // loads.
        homeAdapter.getData().clear();
        homeAdapter.notifyItemRemoved(0);
        homeAdapter.onDataSizeChanged(0);
        homeAdapter.notifyItemRangeChanged(0, 0);
        HttpHelper.get("https://tophub.today/", new ResponseHandler(8, this));
    }
}
