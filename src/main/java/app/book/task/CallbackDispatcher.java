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

import fragments.DjtCallback;
import fragments.HitokotoCallback;
import fragments.QuoteFragment;
import fragments.RankingFragment;
import fragments.RecommendFragment;
import fragments.RepingCallback;
import fragments.SaoCallback;
import fragments.SentenceFragment;

import ui.CategoryFragment;
import ui.HomeFragment;
import ui.ResponseHandler;
import ui.ResponseTask;
import ui.ToastUtil;

import action.TextAction;
import adapter.ItemAdapter;
import callback.ResponseCallback;
import data.DataLoader;
import listener.OnItemClickListener;
import model.BookItem;
import net.HttpUtil;
import quote.QuoteAdapter;

/**
 * Single callback object for several interfaces; `type` picks the branch, and `data` must be the
 * exact class that branch casts to, or the cast throws ClassCastException.
 */
public final class CallbackDispatcher
        implements ResponseCallback,
        TabLayoutMediator.TabConfigurationStrategy,
        OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        DataLoader.Listener {
    public final Object data;

    public final int type;

    public CallbackDispatcher(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public final void onResponse(int i, String json) {
        switch (type) {
            case 0:
                Activity activity = (MainActivity) data;
                MainActivity instance = MainActivity.instance;
                // Posts the handling to the UI thread so the JSON is applied to views there.
                activity.runOnUiThread(new ActivityTask(activity, json, 0));
                break;
            case 2:
                Fragment frag = (HomeFragment) data;
                int homePageSize = HomeFragment.pageSize;
                // A fragment that is not attached has no activity, and the response is then
                // dropped instead of posted.
                if (frag.getActivity() != null) {
                    frag.getActivity().runOnUiThread(new ResponseTask(frag, i, json, 0));
                }
                break;
            case 7:
                RankingFragment f4 = (RankingFragment) data;
                int rankingPageSize = RankingFragment.pageSize;
                if (f4.getActivity() != null) {
                    f4.getActivity().runOnUiThread(new TextAction(f4, json));
                }
                break;
            // Every type other than 0, 2 and 7 lands here, so those callers must pass a
            // RecommendFragment as data.
            default:
                Fragment f = (RecommendFragment) data;
                int recommendPageSize = RecommendFragment.pageSize;
                if (f.getActivity() != null) {
                    f.getActivity().runOnUiThread(new ResponseTask(f, i, json, 2));
                }
                break;
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // 获取对应位置对应的标题
        CharSequence title = ((SearchActivity) data).mTitles.get(position);
        // A description set by the caller is kept; the title is used only when none exists and the
        // title is non-empty.
        if (TextUtils.isEmpty(tab.contentDesc) && !TextUtils.isEmpty(title)) {
            // 如果调用者没有设置描述，并且我们有它，请指定它
            tab.view.setContentDescription(title);
        }
        // 将标题设置给对应的tab
        tab.text = title;
        // 通知 TabView 去更新显示的内容
        if (tab.view != null) {
            tab.view.update();
        }
    }

    @Override
    public final void onItemClick(int position, View view, ItemAdapter adapter) {
        Fragment f = (CategoryFragment) data;
        int pageSize = CategoryFragment.pageSize;
        Context context = f.getContext();
        String title = ((BookItem) adapter.items.get(position)).bookName;
        String url = ((BookItem) adapter.items.get(position)).bookUrl;
        int mode = BookListActivity.mode;
        context.startActivity(new Intent(context, BookListActivity.class).putExtra("URL", url).putExtra("TITLE", title));
    }

    @Override
    public final void onRefresh() {
        switch (type) {
            // For this type, data is the message text itself.
            case 4:
                ToastUtil.showToast((String) data);
                break;
            case 5:
                QuoteFragment rvfrag = (QuoteFragment) data;
                int pageSize = QuoteFragment.pageSize;
                HttpUtil.request("https://v1.hitokoto.cn/?max_length=10&encode=text", new ResponseHandler(8, rvfrag));
                // 重置页码并清空列表，然后重新加载
                rvfrag.page = 1;
                QuoteAdapter adapter = rvfrag.adapter;
                adapter.items.clear();
                adapter.notifyItemRemoved(0);
                adapter.setLoadState(0);
                adapter.notifyItemRangeChanged(0, 0);
                rvfrag.loadPage(rvfrag.page);
                break;
            // Every refresh type except 4 and 5 ends here and fires four independent requests,
            // each filling its own part of the SentenceFragment.
            default:
                SentenceFragment rvdraw = (SentenceFragment) data;
                int draw = SentenceFragment.pageSize;
                HttpUtil.request("https://v1.hitokoto.cn/", new HitokotoCallback(rvdraw));
                HttpUtil.request("https://api.wer.plus/api/djt", new DjtCallback(rvdraw));
                HttpUtil.request("https://api.vvhan.com/api/sao", new SaoCallback(rvdraw));
                HttpUtil.request("https://api.vvhan.com/api/reping", new RepingCallback(rvdraw));
                break;
        }
    }
}
