/*
 * Opens a daily-story row's url on tap. In dual-pane mode it reuses the fragment tagged with the
 * zhihu_daily string. Otherwise it starts FragmentRootRightActivity with that title and url.
 */
package app.daily.adapter;

import android.view.View;

import com.book.kindle.R;
import com.book.kindle.ui.tools.activitys.FragmentRootRightActivity;

import browser.BookTextStrings;
import dailystory.DailyStory;

public final class BaseActivity implements View.OnClickListener {

    public final AppContext host;

    public final DailyStory item;

    public BaseActivity(AppContext host, DailyStory item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        if (host.dualPane) {
            // 在已打开的页面中加载链接
            BookTextStrings page = (BookTextStrings) AppContext.delegate.getActivity()
                    .getSupportFragmentManager().findFragmentByTag(AppContext.delegate.getResources().getString(R.string.zhihu_daily));
            // The url field is set before loading so that it matches the page the WebView shows.
            page.url = item.url;
            page.webView.loadUrl(page.url);
        } else {
            FragmentRootRightActivity.start(host.context, AppContext.delegate.getResources().getString(R.string.zhihu_daily), item.url);
        }
    }
}
