package app.search;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.book.kindle.ui.activitys.WebViewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import app.click.ContentHelper;
import app.kindle.helper.HttpUtils;
import browser.CancelPermissionListener;
import network.StringCallback;

/**
 * The Mrsd tab. The result page is parsed on the UI thread by CancelPermissionListener kind 5
 * into rows of title and download page address; tapping a row opens that address.
 */
public class JokeHost extends BaseFragment {

    @Override
    public final void startSearch(String query) {
        super.startSearch(query);
        HttpUtils.getAsync("https://www.mrsd.top/search.php?q=" + Uri.encode(query), new StringCallback() {
            @Override
            public final void onResponse(int code, String body) {
                // A reply that arrives after the fragment detached is dropped.
                if (JokeHost.this.getActivity() != null) {
                    JokeHost.this.getActivity().runOnUiThread(new CancelPermissionListener(JokeHost.this, code, body, 5));
                }
            }
        });
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Type 3 rows show 名称 and 下载.
        adapter = new AboutListAdapter(3);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public final void onItemChildClick(BaseQuickAdapter listAdapter, View view, int position) {
                WebViewActivity.open(JokeHost.this.getContext(),
                        ((ContentHelper) listAdapter.getData().get(position)).data);
            }
        });
        super.onViewCreated(view, savedInstanceState);
    }
}
