/*
 * Fragment that shows an article list. initViews binds the time label, two buttons and the
 * RecyclerView, attaches an ArticleAdapter and loads a fixed page. loadUrl empties the adapter
 * before it requests a page, and the reply goes to a DispatchCallback bound to this fragment.
 * Button and item-child clicks are handled by separate listener objects that each receive this
 * fragment.
 */
package app.news;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.ArticleAdapter;
import dispatch.DispatchCallback;
import http.HttpHelper;
import base.BaseClickListener;
import base.BaseFragment;
import listener.DispatchClickListener;

import com.book.kindle.R;
import com.google.android.material.button.MaterialButton;

public class BrowserActivity extends BaseFragment {
    public ArticleAdapter adapter;
    public MaterialButton contentView;
    public MaterialButton leftButton;
    public static final int INITIAL_STATE = 0;
    public TextView timeView;
    @Override
    public final void initViews(View view) {
            adapter = new ArticleAdapter(10);
            timeView = view.findViewById(R.id.time);
            contentView = view.findViewById(R.id.right);
            leftButton = view.findViewById(R.id.left);

            recyclerView = view.findViewById(R.id.list);

            // RecyclerView shows nothing without a layout manager, so it is set along with the
            // adapter.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);

            // This must run after the adapter is created, because loadUrl calls
            // adapter.clearItems.
            loadUrl("https://m.weixinyidu.com/today");

        leftButton.setOnClickListener(new DispatchClickListener(9, this));

        contentView.setOnClickListener(new BaseClickListener(7, this));

        adapter.setOnItemChildClickListener(new CancelPermissionListener(this));

    }
    public final void loadUrl(String url) {
        // A null url is ignored, so the list is not cleared and no request is sent.
        if (url != null) {
            // 总是清空之前的数据
            adapter.clearItems();

            HttpHelper.requestPage(url, new DispatchCallback(7, this));
        }
    }
    public BrowserActivity() {
        // The layout resource goes to the base constructor.
        super(R.layout.fragment_today_lis);
    }
    public String url;
    public String title;
}
