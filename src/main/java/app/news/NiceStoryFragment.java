/*
 * Shows a paged list of articles with a cover image and a one-line title fetched as plain text.
 * Pages are loaded by loadPage, either from the start on pull-to-refresh or one by one when the
 * list is scrolled to the bottom. loadPage, the refresh listener and the scroll listener share the
 * inherited pageNo and isLoading fields: loadPage sets isLoading before each request and clears it
 * once the response is handled on the UI thread. Tapping an item passes its message either to the
 * GutenbergSearchFragment found in the host's fragment manager, when embedded, or to a new
 * activity.
 */
package app.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.book.kindle.R;
import com.book.kindle.ui.tools.activitys.FragmentRootRightActivity;
import com.bumptech.glide.Glide;

import app.adapter.ArticleAdapter;
import app.click.ContentHelper;
import app.callback.PageCallback;
import app.click.BaseListFragment;
import app.listener.OnItemClickListener;
import app.net.HttpClient;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class NiceStoryFragment extends BaseListFragment {

    public TextView titleView;
    public ImageView coverView;
    public static final int FIRST_PAGE = 0;

    public ArticleAdapter adapter;

    public NiceStoryFragment(boolean showHeader) {
        super(showHeader);
    }

    @Override
    public final void setupViews(View view) {
        // Paging starts at page 1, the same value the refresh listener resets to.
        this.pageNo = 1;
        coverView = view.findViewById(R.id.cover);
        swipeRefreshLayout = view.findViewById(R.id.srl);
        recyclerView = view.findViewById(R.id.list);
        titleView = view.findViewById(R.id.word);

        Glide.with(getContext()).load("https://imagehost.example/img/default.png").into(coverView);

        // 设置列表适配器
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ArticleAdapter(3);
        recyclerView.setAdapter(adapter);
        // 设置下拉刷新样式方案
        swipeRefreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.main_color));
        // 设置数据
        HttpClient.get("https://v1.hitokoto.cn/?max_length=10&encode=text", (statusCode, content) -> {
            titleView.setText(content);
        });
        // 开始加载数据
        loadPage(pageNo);
        // 嵌入时交给宿主打开，否则打开新页面
        adapter.setOnItemChildClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(int position, View itemView, BaseQuickAdapter clickedAdapter) {
                // When embedded, the host navigator opens the reader, and the result is cast, so
                // that destination must be a GutenbergSearchFragment.
                if (showHeader) {
                    ((GutenbergSearchFragment) getParentFragmentManager()
                            .findFragmentByTag(requireContext().getString(R.string.one_hu)))
                            .search(((ContentHelper) clickedAdapter.getData().get(position)).message);
                } else {
                    // Outside a host, the tapped item's message is passed to a new activity,
                    // together with the same string resource that serves as the fragment tag
                    // above.
                    FragmentRootRightActivity.start(getContext(),
                            requireContext().getString(R.string.one_hu),
                            ((ContentHelper) clickedAdapter.getData().get(position)).message);
                }
            }
        });
        // 设置下拉刷新监听器
        swipeRefreshLayout.setOnRefreshListener(()->{
            pageNo = 1;
            // The list is emptied before page 1 is requested because loadPage appends results
            // through addArticles. Without this, refreshed items would follow the old ones.
            adapter.setList(null);
            loadPage(pageNo);
        });
        // 设置滚动监听器
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
                super.onScrollStateChanged(recyclerView, scrollState);

                // canScrollVertically(1) is false when there is no more content below, that is,
                // when the list is at its bottom.
                boolean isBottom = !recyclerView.canScrollVertically(1);
                // The isLoading check stops a second request while one is still in flight. The
                // pre-increment advances pageNo before the call, so after page 2 has loaded,
                // reaching the bottom requests page 3.
                if (isBottom && scrollState == RecyclerView.SCROLL_STATE_IDLE && !isLoading) {
                    loadPage(++pageNo);
                }
            }

            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        titleView.setOnClickListener(v -> {

        });
    }

    public final void loadPage(int pageNum) {
        // 请求数据
        isLoading = true;
        // The spinner is shown for every load, including scroll paging, and is hidden only after a
        // response is handled.
        swipeRefreshLayout.setRefreshing(true);
        String baseUrl = "https://articles.example/page/" + pageNum;
        HttpClient.get(baseUrl, new PageCallback() {

            @Override
            public final void onResult(int statusCode, String response) {
                // If the fragment is no longer attached when the response arrives, the response is
                // dropped and no views are touched.
                if (getActivity() == null) {
                    return;
                }
                // The response is handled through runOnUiThread, so the adapter, the fields and
                // the spinner are updated on the main thread.
                getActivity().runOnUiThread(() -> {
                    if (statusCode == 200) {
                        adapter.addArticles(response);
                    } else {
                        // Not loaded, so the next scroll to the bottom asks for this page again.
                        pageNo = pageNum - 1;
                    }
                    isLoading = false;
                    // 停止刷新
                    swipeRefreshLayout.setRefreshing(false);
                });
            }
        });
    }
}
