/*
 * Search screen that fills its list from a remote site. showSearching sends the URI-encoded
 * keyword in a GET request, and SearchCallback with mode 2 handles the reply. Tapping a result
 * opens a dialog with its own RecyclerView and requests the page stored in the item's message.
 * SearchResultDispatcher then fills LinkItemAdapter from that reply, and ResultItemClickListener
 * handles clicks on the link items. loadData is empty, so nothing loads until a search runs.
 */
package app.search;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.book.kindle.R;

import app.adapter.Adapter;

import app.click.ContentHelper;
import app.click.SearchFragment;
import callbacks.SearchCallback;
import text.StringJoin;
import util.HttpUtil;
import app.ui.settings.MultiTypeAdapter;
import util.CustomDialog;

public class SearchFragment2 extends SearchFragment {

    public static final int FIRST_PAGE;

    static {
        FIRST_PAGE = 0;
    }

    public SearchFragment2(){
        super(new MultiTypeAdapter(6));
    }

    @Override
    public final void loadData() {
    }

    @Override
    public final void showSearching(String key){
        super.showSearching(key);
        // The keyword is encoded so that spaces and symbols stay inside the keyword parameter.
        HttpUtil.get(StringJoin.concat("https://wap.xiaxs.info/search.php?keyword=",
                Uri.encode(key), "&submit="), new SearchCallback(2, this));
    }

    @Override
    public final void onItemClick(int i, View v, Adapter holder){
        // The index must lie within the adapter's items, and each item must be a ContentHelper.
        ContentHelper item = (ContentHelper) holder.getData().get(i);
        View sp = createListLayout();
        RecyclerView list = (RecyclerView) sp.findViewById(R.id.list);
        CustomDialog p = new CustomDialog(看书看书聚书看书读书看书());

        p.setup();
        p.setTitle("下载链接");
        p.contentLayout.addView(sp);
        p.setNegativeButton("关闭", null);
        // The dialog appears before the adapter is attached and the request starts, so it opens
        // empty and fills once the response arrives.
        p.show();

        LinkItemAdapter mAdapter = new LinkItemAdapter();
        list.setLayoutManager(new LinearLayoutManager(看书看书聚书看书读书看书()));
        list.setAdapter(mAdapter);
        mAdapter.reset();
        HttpUtil.get(item.message, new SearchResultDispatcher(this, mAdapter));
        mAdapter.setOnItemChildClickListener(new ResultItemClickListener(this));
    }
}
