/*
 * Shows a single-column paged list fetched from a fixed review URL rather than from a constructor
 * argument. onViewCreated sets up the list, the refresh, scroll and item-child listeners, then
 * requests the page at pendingQuote. loadPage turns the spinner on and passes the URL to
 * ContentFetchTask with a Callback holding this fragment.
 */
package app.ui.settings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import app.loader.Callback;
import app.ui.base.BaseListFragment;
import app.net.ContentFetchTask;
import com.book.kindle.R;

/**
 * Fragment 豆瓣榜单
 */
public class HitokotoCallback extends BaseListFragment {

    public static final int TYPE =  0;

    public ContentAdapter adapter;


    public HitokotoCallback() {
        super(R.layout.fragment_review);
        // Paging starts at offset 0.
        this.pendingQuote = 0;
    }



    @Override
    public final void onViewCreated(@NonNull View view) {
        listView = view.findViewById(R.id.list);
        refreshLayout = view.findViewById(R.id.srl);
        adapter = new ContentAdapter(2);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        listView.setLayoutManager(gridLayoutManager);
        listView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new ReviewRefreshListener(1, this));
        loadPage(pendingQuote);
        listView.addOnScrollListener(new LinkClickListener(this));
        adapter.setOnItemChildClickListener(new BookHolder(this));
    }

    /**
     * 加载豆瓣评论
     * @param start 开始位置
     */
    public final void loadPage(int start) {
        // start is appended as-is, so 20 ends the URL with ?start=20.
        String url = "https://book.douban.com/review/best/?start=" + start;
        refreshLayout.setRefreshing(true);
        Callback callback = new Callback(2, this);
        ContentFetchTask.get(url, callback);
    }

}
