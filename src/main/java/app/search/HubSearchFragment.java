/*
 * Posts the search keyword, with a millisecond timestamp, to a remote endpoint and passes the
 * status code and body to a CancelPermissionListener that runs on the host activity's UI thread.
 * Its list uses a MultiTypeAdapter whose child clicks open the tapped ContentHelper's onResponse
 * value in WebViewActivity.
 */
package app.search;

import android.os.Bundle;
import android.view.View;

import adapter.BaseListAdapter;
import app.click.ContentHelper;
import network.HttpHelper;
import app.ui.settings.MultiTypeAdapter;
import browser.CancelPermissionListener;
import com.book.kindle.ui.activitys.WebViewActivity;
import callback.ResponseCallback;
import listener.OnChildClickListener;

import java.util.HashMap;

public class HubSearchFragment extends BaseFragment {

    @Override
    public final void startSearch(String keyword) {
        super.startSearch(keyword);

        HashMap<String, String> params = new HashMap<>();
        params.put("q", keyword);
        // The current time in milliseconds makes each request's parameters differ, even for a
        // repeated keyword.
        params.put("time_int", String.valueOf(System.currentTimeMillis()));

        HttpHelper.post("https://www2.jiumodiary.com/init_hubs.php",
                params, new ResponseCallback() {
                    @Override
                    public final void onResponse(int code, String response) {
                        // When getHostActivity() returns null the response is dropped, since there
                        // is no activity to run the listener on.
                        if (HubSearchFragment.this.getHostActivity() != null) {
                            // runOnUiThread makes the listener run on the main thread, where views
                            // may be changed.
                            HubSearchFragment.this.getHostActivity()
                                    .runOnUiThread(new CancelPermissionListener(HubSearchFragment.this, code, response, 4));
                        }
                    }
                });
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The adapter and its listener are set before super.onViewCreated runs, so they are in place
        // during the base setup.
        adapter = new MultiTypeAdapter(5);
        adapter.setOnItemChildClickListener(new OnChildClickListener() {
            @Override
            public final void onItemChildClick(int i, View view, BaseListAdapter adapter) {
                // Opens the item's link (its third field) in the web view.
                WebViewActivity.start(HubSearchFragment.this.getHostContext(),
                        ((ContentHelper) adapter.getData().get(i)).onResponse);
            }
        });
        super.onViewCreated(view, savedInstanceState);
    }

}
