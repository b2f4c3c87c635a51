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
 * The 阿里盘搜 tab: searches shared Aliyun drive files. The result page is parsed on the UI thread
 * by CancelPermissionListener kind 1 into rows of name, date, size and the file page's path;
 * tapping a row opens that page.
 */
public class AliyunSearchFragment extends BaseFragment {

    @Override
    public final void startSearch(String query) {
        super.startSearch(query);
        HttpUtils.getAsync("https://www.alipansou.com/search?k=" + Uri.encode(query), new StringCallback() {
            @Override
            public final void onResponse(int code, String body) {
                // A reply that arrives after the fragment detached is dropped.
                if (AliyunSearchFragment.this.getActivity() != null) {
                    AliyunSearchFragment.this.getActivity().runOnUiThread(new CancelPermissionListener(AliyunSearchFragment.this, code, body, 1));
                }
            }
        });
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Type 0 rows show 名称, 时间, 类型 and 路径; the path (fourth value) is relative to the
        // site root.
        adapter = new AboutListAdapter(0);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public final void onItemChildClick(BaseQuickAdapter listAdapter, View view, int position) {
                WebViewActivity.open(AliyunSearchFragment.this.getContext(),
                        "https://www.alipansou.com" + ((ContentHelper) listAdapter.getData().get(position)).title);
            }
        });
        super.onViewCreated(view, savedInstanceState);
    }
}
