/*
 * Runnable for one URL and WebView that shows the refresh spinner, removes the loading view and
 * stops loading any URL outside the daily.zhihu.com https site.
 */
package news;

import android.webkit.WebView;

import java.util.regex.Pattern;

public final class PageLoader implements Runnable {
    public final NewsWebViewClient item;
    public final String url;
    public final WebView webView;

    public PageLoader(NewsWebViewClient client, String str, WebView view) {
        this.item = client;
        this.url = str;
        this.webView = view;
    }

    @Override
    public final void run() {
        NewsWebViewClient client = this.item;
        String str = this.url;
        WebView view = this.webView;
        client.outer.swipeRefresh.setRefreshing(true);
        // 8 is View.GONE, so the loading view also takes no layout space.
        client.outer.loadingView.setVisibility(8);
        Pattern compile = Pattern.compile("^https://daily.zhihu.com/");
        // find with the ^ anchor matches only at the start of the URL.
        if (!compile.matcher(str).find()) {
            view.stopLoading();
        }
    }
}
