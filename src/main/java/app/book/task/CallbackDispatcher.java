/*
 * Routes callbacks from several UI sources to one object chosen at construction. The integer type
 * picks the branch, and data is cast to whatever that branch expects, so a mismatched pairing
 * fails at the cast. Network responses are posted back to the UI thread of the owning activity or
 * fragment. Tab setup reads titles from a SearchActivity, item clicks open a book list, and
 * pull-to-refresh either relists a WebDAV folder or fires several HTTP requests. The tab and
 * item-click paths ignore type.
 */
package app.book.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.book.kindle.MainActivity;
import com.book.kindle.ui.activitys.BookListActivity;
import com.book.kindle.ui.activitys.SearchActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.book.kindle.ui.tools.fragments.ShuDanFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.click.ContentHelper;
import app.dav.ui.ActivityResultDispatcher;
import app.news.BrowserActivity;
import app.news.BookHolder;
import app.news.HitokotoCallback;
import app.news.HubListFragment;
import app.news.OneWordFragment;
import app.news.TopHubFragment;
import app.search.AboutListAdapter;

import news.SaoCallback;

import action.TextAction;
import callback.ResponseCallback;
import listener.OnItemClickListener;
import net.HttpUtil;

import ui.CategoryFragment;
import ui.ResponseHandler;
import ui.ResponseTask;
import ui.ToastUtil;

public class CallbackDispatcher
        implements ResponseCallback,
        TabLayoutMediator.TabConfigurationStrategy,
        OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Target of every callback; its runtime class must match the class the chosen branch casts it
     * to.
     */
    public final Object data;

    /**
     * Selects the branch in onResponse and onRefresh; any value not listed there falls to that
     * method's default branch.
     */
    public final int type;

    public CallbackDispatcher(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public final void onResponse(int i, String json) {
        // Each fragment branch checks getActivity() first; if the fragment is no longer attached,
        // the response is dropped instead of posted.
        switch (type) {
            case 0:
                Activity activity = (MainActivity) data;
                MainActivity instance = MainActivity.instance;
                // The response is handed to the activity's UI thread, so whichever thread
                // delivered it never touches views directly.
                activity.runOnUiThread(new ActivityTask(activity, json, 0));
                break;
            case 2:
                Fragment frag = (app.ui.settings.HitokotoCallback) data;
                if (frag.getActivity() != null) {
                    // The trailing 0 here and 2 in the default branch are passed to the same
                    // ResponseTask class and select how it handles the response.
                    frag.getActivity().runOnUiThread(new ResponseTask(frag, i, json, 0));
                }
                break;
            case 7:
                BrowserActivity f4 = (BrowserActivity) data;
                if (f4.getActivity() != null) {
                    f4.getActivity().runOnUiThread(new TextAction(f4, json));
                }
                break;
            default:
                Fragment f = (TopHubFragment) data;
                if (f.getActivity() != null) {
                    f.getActivity().runOnUiThread(new ResponseTask(f, i, json, 2));
                }
                break;
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // 获取对应位置对应的标题
        CharSequence title = ((SearchActivity) data).titles.get(position);
        // An accessibility description is only set when none exists and the title is non-empty,
        // while the tab text is set regardless.
        if (TextUtils.isEmpty(tab.getContentDescription()) && !TextUtils.isEmpty(title)) {
            // 如果调用者没有设置描述，并且我们有它，请指定它
            tab.view.setContentDescription(title);
        }
        // 将标题设置给对应的tab
        // 通知 TabView 去更新显示的内容
        tab.setText(title);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Fragment f = (CategoryFragment) data;
        int pageSize = CategoryFragment.pageSize;
        Context context = f.getContext();
        // The clicked ContentHelper's context field becomes the TITLE extra and its onResponse
        // field the URL extra.
        String title = ((ContentHelper) adapter.getData().get(position)).context;
        String url = ((ContentHelper) adapter.getData().get(position)).onResponse;
        int mode = BookListActivity.mode;
        context.startActivity(new Intent(context, BookListActivity.class).putExtra("URL", url).putExtra("TITLE", title));
    }

    @Override
    public final void onRefresh() {
        switch (type) {
            // For this type, data is the WebDAV folder to list again (the WebDAV page's pull-to-refresh).
            case 4:
                ActivityResultDispatcher.listDirectory((String) data);
                break;
            case 5:
                ShuDanFragment rvfrag = (ShuDanFragment) data;
                // This request is independent of the page reload below; its result goes to
                // ResponseHandler with code 8 and the same fragment.
                HttpUtil.request("https://v1.hitokoto.cn/?max_length=10&encode=text", new ResponseHandler(8, rvfrag));
                // 重置页码并清空列表，然后重新加载
                rvfrag.page = 1;
                AboutListAdapter adapter = rvfrag.adapter;
                // Emptying the adapter's backing list first means the page-1 load starts from no
                // items.
                adapter.getData().clear();
                adapter.notifyItemRemoved(0);
                adapter.setLoadState(0);
                adapter.notifyItemRangeChanged(0, 0);
                rvfrag.loadPage(rvfrag.page);
                break;
            default:
                OneWordFragment rvdraw = (OneWordFragment) data;
                // The default branch issues four independent requests, each with its own callback
                // bound to the same fragment, so they may complete in any order.
                HttpUtil.request("https://v1.hitokoto.cn/", new HitokotoCallback(rvdraw));
                HttpUtil.request("https://api.wer.plus/api/djt", new BookHolder(rvdraw));
                HttpUtil.request("https://api.vvhan.com/api/sao", new SaoCallback(rvdraw));
                HttpUtil.request("https://api.vvhan.com/api/reping", new HubListFragment(rvdraw));
                break;
        }
    }
}
