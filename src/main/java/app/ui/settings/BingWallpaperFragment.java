package app.ui.settings;

import android.content.res.Configuration;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import app.click.BaseRefreshFragment;
import app.kindle.helper.HttpUtils;
import com.book.kindle.R;

import ui.AcrosticFragment;

public final class BingWallpaperFragment extends BaseRefreshFragment {

    public static final int TYPE =  0;

    public MultiTypeAdapter adapter;

    public BingWallpaperFragment(String baseUrl) {
        super(R.layout.fragment_book_list, baseUrl);
        this.page = 0;
    }



    @Override
    public final void initView(@NonNull View view) {
        adapter = new MultiTypeAdapter(0);
        list_view = view.findViewById(R.id.list);
        swipeRefreshLayout = view.findViewById(R.id.srl);
        int size = getContext().getResources().getConfiguration().screenLayout;
        // screenLayout packs other flags as well, so only the size bits are kept before comparing.
        // Large and xlarge screens get two columns, and all others get one.
        size &= Configuration.SCREENLAYOUT_SIZE_MASK;
        int spanCount = 1;
        if (size >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            spanCount = 2;
        }
        list_view.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        list_view.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        // This must run after refreshLayout is assigned, because loadPage calls setRefreshing on
        // it.
        loadPage(page);
        list_view.addOnScrollListener(new LoadMoreScrollListener(this));
        adapter.setOnItemChildClickListener(new SearchItemClickListener(this));
    }

    /**
     * 加载列表页
     * @param start 开始位置
     */
    public final void loadPage(int start) {
        // baseUrl comes from the constructor, so a start of 20 gives baseUrl?start=20&type=T.
        String url = base_url + "?start=" + start + "&type=T";
        swipeRefreshLayout.setRefreshing(true);
        AcrosticFragment callback = new AcrosticFragment(0, this);
        HttpUtils.getAsync(url, callback);
    }

}
