/*
 * Searches a book library by posting JSON to its search API and, when a result row is tapped,
 * posts that book's id and source to its detail API behind a loading dialog. Each request runs on
 * its own thread through IntroUpdater. ResponseCallbackAdapter turns the OkHttp outcome into a
 * code and body for SearchCallback (mode 3) or BingWallpaperFragment (mode 1).
 */
package app.search;

import android.view.View;

import org.json.JSONObject;

import app.adapter.Adapter;

import app.click.ContentHelper;
import app.click.SearchFragment;
import loader.LoadingDialog;
import app.kindle.helper.ResponseCallbackAdapter;
import app.ui.settings.MultiTypeAdapter;
import callbacks.SearchCallback;
import helper.IntroUpdater;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HostActivity extends SearchFragment {
    public static final int DEFAULT_INDEX;
    // The tab's initial state, read by the detail reply handler (BingWallpaperFragment).
    public static final int INIT_STATE = 0;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final void showSearching(String query) {
        super.showSearching(query);
        // JSONObject.quote wraps the query in quotes and escapes it, so a query such as a"b still
        // yields valid JSON; only page 1 is requested.
        RequestBody body = RequestBody.create(MediaType.Companion.parse("application/json; charset=utf-8"), "{\"keyword\":" + JSONObject.quote(query) + ",\"page\":1,\"sensitive\":false}");
        new Thread(new IntroUpdater("https://api.ylibrary.org/api/search/", body, new ResponseCallbackAdapter(new SearchCallback(3, this)))).start();
    }

    @Override
    public final void onItemClick(int position, View view, Adapter adapter) {
        ContentHelper book = (ContentHelper) adapter.getData().get(position);
        LoadingDialog loadingDialog = new LoadingDialog(getContext());
        loadingDialog.showLoading();
        loadingDialog.setMessage("加载中");
        loadingDialog.setStatus("获取信息中");
        // Back cannot dismiss the dialog; it is handed to the detail reply handler.
        loadingDialog.dialog.setCancelable(false);
        loadingDialog.show();
        RequestBody requestBody = RequestBody.create(MediaType.Companion.parse("application/json; charset=utf-8"), "{\"id\":" + book.item + ",\"source\":\"" + book.note + "\"}");
        ResponseCallbackAdapter loader = new ResponseCallbackAdapter(new BingWallpaperFragment(this, loadingDialog, 1));
        new Thread(new IntroUpdater("https://api.ylibrary.org/api/detail/", requestBody, loader)).start();
    }

    public HostActivity() {
        super(new MultiTypeAdapter(8));
    }

    @Override
    public final void loadData() {
        // 空实现
    }
}
