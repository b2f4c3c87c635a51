package app.search;

import android.view.View;

import org.json.JSONObject;

import adapter.BookListAdapter;
import base.BookItem;
import base.SearchBaseFragment;
import handler.ResultHandler;
import http.MediaType;
import http.RequestBody;
import loader.Loader;
import loader.LoadingDialog;
import loader.Request;

public class SearchFragment extends SearchBaseFragment {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final void showSearching(String query) {
        super.showSearching(query);
        // JSONObject.quote escapes the query and adds its quotes, so any text stays one JSON
        // string; only page 1 is requested.
        RequestBody body = RequestBody.create(MediaType.Companion.parse("application/json; charset=utf-8"), "{\"keyword\":" + JSONObject.quote(query) + ",\"page\":1,\"sensitive\":false}");
        // The request runs on its own thread to keep network work off the main thread.
        new Thread(new Request("https://api.ylibrary.org/api/search/", body, new Loader(new ResultHandler(3, this)))).start();
    }

    @Override
    public final void onItemClick(int position, View view, BookListAdapter adapter) {
        BookItem book = (BookItem) adapter.pendingQuote.get(position);
        LoadingDialog loadingDialog = new LoadingDialog(getContext());
        loadingDialog.showLoading();
        loadingDialog.setMessage("加载中");
        loadingDialog.setStatus("获取信息中");
        // The user can't dismiss the dialog while the detail request runs.
        loadingDialog.dialog.setCancelable(false);
        loadingDialog.show();
        RequestBody requestBody = RequestBody.create(MediaType.Companion.parse("application/json; charset=utf-8"), "{\"id\":" + book.id + ",\"source\":\"" + book.source + "\"}");
        Loader loader = new Loader(new StatusUpdater(this, loadingDialog, 1));
        new Thread(new Request("https://api.ylibrary.org/api/detail/", requestBody, loader)).start();
    }

    public SearchFragment() {
        super(new BookListAdapter(8));
    }

    @Override
    public final void onDestroyView() {
        // 空实现
    }
}
