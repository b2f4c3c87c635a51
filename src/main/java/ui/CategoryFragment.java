package ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.book.kindle.R;

import app.book.task.CallbackDispatcher;
import app.ui.settings.MultiTypeAdapter;

import browser.BrowserActivity;

/**
 * 豆瓣图书标签分类: lists every tag of book.douban.com/tag with its book count. A pull reloads the
 * whole page through AcrosticFragment(2), whose reply browser.CancelPermissionListener (kind 0)
 * parses into this adapter.
 */
public class CategoryFragment extends BrowserActivity {
    public static final int pageSize = 0;

    public CategoryFragment() {
        super(R.layout.fragment_book_list);
    }

    @Override
    public final void initView(View view) {
        list_view = view.findViewById(R.id.list);
        swipeRefreshLayout = view.findViewById(R.id.srl);
        adapter = new MultiTypeAdapter(3);
        list_view.setLayoutManager(new LinearLayoutManager(getContext()));
        list_view.setAdapter(adapter);
        // A tag opens its book list (BookListActivity).
        adapter.setOnItemClickListener(new CallbackDispatcher(pageSize, this));
        AcrosticFragment refresh = new AcrosticFragment(2, this);
        swipeRefreshLayout.setOnRefreshListener(refresh);
        // The first load is the same request a pull starts.
        refresh.onRefresh();
    }
}
