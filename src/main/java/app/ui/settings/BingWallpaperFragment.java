/*
 * Shows a paged list in a RecyclerView grid whose column count depends on screen size, fetching
 * each page from the base URL passed at construction. onViewCreated wires the adapter, layout and
 * listeners, then requests the page at pendingQuote. loadPage sets refreshLayout spinning, so it
 * must not run before onViewCreated assigns it.
 */
package app.ui.settings;

import android.content.res.Configuration;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.base.BaseListFragment;
import app.net.ContentFetchTask;
import com.book.kindle.R;

public class BingWallpaperFragment extends BaseListFragment {

    public static final int TYPE =  0;

    public ContentAdapter adapter;

    public BingWallpaperFragment(String baseUrl) {
        super(R.layout.fragment_book_list, baseUrl);
        // Paging starts at offset 0.
        this.pendingQuote = 0;
    }



    @Override
    public final void onViewCreated(@NonNull View view) {
        adapter = new ContentAdapter(0);
        listView = view.findViewById(R.id.list);
        refreshLayout = view.findViewById(R.id.srl);
        int size = getContext().getResources().getConfiguration().screenLayout;
        // Masking keeps only the size bits, so small and normal screens get one column while large
        // and xlarge get two.
        size &= Configuration.SCREENLAYOUT_SIZE_MASK;
        int spanCount = 1;
        if (size >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            spanCount = 2;
        }
        listView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        listView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        loadPage(pendingQuote);
        listView.addOnScrollListener(new LoadMoreScrollListener(this));
        adapter.setOnItemChildClickListener(new SearchItemClickListener(this));
    }

    /**
     * 加载列表页
     * @param start 开始位置
     */
    public final void loadPage(int start) {
        // For example, start 20 gives baseUrl?start=20&type=T.
        String url = baseUrl + "?start=" + start + "&type=T";
        refreshLayout.setRefreshing(true);
        ReviewRefreshListener callback = new ReviewRefreshListener(0, this);
        ContentFetchTask.get(url, callback);
    }

}
