package app.search;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.book.kindle.R;

import adapter.ItemAdapter;
import base.SearchFragment;
import base.SearchResult;
import callbacks.SearchCallback;
import config.SourceConfig;
import text.StringJoin;
import util.CustomDialog;
import util.HttpUtil;

public class SearchFragment2 extends SearchFragment {

    public static final int FIRST_PAGE;

    static {
        FIRST_PAGE = 0;
    }

    public SearchFragment2(){
        super(new SourceConfig(6));
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void showSearching(String key){
        super.showSearching(key);
        HttpUtil.get(StringJoin.concat("https://wap.xiaxs.info/search.php?keyword=",
                key, "&submit="), new SearchCallback(2, this));
    }

    @Override
    public final void onItemClick(int i, View v, ItemAdapter holder){
        // The index must lie within the adapter's items, and each item must be a SearchResult.
        SearchResult item = (SearchResult) holder.items.get(i);
        View sp = createListView();
        RecyclerView list = (RecyclerView) sp.findViewById(R.id.list);
        // The dialog is shown before the request, so it is open while the links load.
        CustomDialog p = new CustomDialog(看书看书聚书看书读书看书());

        p.setup();
        p.setTitle("下载链接");
        p.contentLayout.addView(sp);
        p.setNegativeButton("关闭", null);
        p.show();

        ResultHolder mAdapter = new ResultHolder();
        list.setLayoutManager(new LinearLayoutManager(看书看书聚书看书读书看书()));
        list.setAdapter(mAdapter);
        // The adapter is emptied before the request so that only this item's results fill it.
        mAdapter.reset();
        HttpUtil.get(item.url, new SearchResultDispatcher(this, mAdapter));
        mAdapter.onItemClickListener = new CacheSettingsActivity(this);
    }
}
