package app.search;

import android.os.Bundle;
import android.view.View;

import adapter.BaseListAdapter;
import app.click.BookTextStrings;
import app.ui.settings.SearchResultAdapter;
import app.ui.settings.ShowResultTask;
import callback.ResponseCallback;
import com.book.kindle.ui.activitys.WebViewActivity;
import listener.OnChildClickListener;
import network.HttpHelper;

import java.util.HashMap;

public class HubSearchFragment extends BaseFragment {

    @Override
    public final void onSearch(String keyword) {
        super.onSearch(keyword);

        HashMap<String, String> params = new HashMap<>();
        params.put("q", keyword);
        // The timestamp changes on every call, so two searches for the same keyword still send
        // different parameters.
        params.put("time_int", String.valueOf(System.currentTimeMillis()));

        HttpHelper.post("https://www2.jiumodiary.com/init_hubs.php",
                params, new ResponseCallback() {
                    @Override
                    public final void onResponse(int code, String response) {
                        // A response is only shown while a host activity exists, and always on its
                        // UI thread; otherwise it is dropped.
                        if (HubSearchFragment.this.getHostActivity() != null) {
                            HubSearchFragment.this.getHostActivity()
                                    .runOnUiThread(new ShowResultTask(this, code, response, 4));
                        }
                    }
                });
    }

    @Override
    public final void initView(View view, Bundle savedInstanceState) {
        // The adapter and its listener are set before super.initView runs, so they are in place
        // during the base setup.
        pendingQuote = new SearchResultAdapter(5);
        pendingQuote.itemChildClickListener = new OnChildClickListener() {
            @Override
            public final void onItemChildClick(int i, View view, BaseListAdapter adapter) {
                BookTextStrings item = (BookTextStrings) adapter.data.get(i);
                // Opens the item's url field in the web view.
                WebViewActivity.start(HubSearchFragment.this.getHostContext(),
                        ((BookTextStrings) adapter.data.get(i)).url);
            }
        };
        super.initView(view, savedInstanceState);
    }

}
