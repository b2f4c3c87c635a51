package news;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import pages.DailyFragment;

/**
 * The WebViewClient of the zhihu daily detail page. Each page start is handed to PageLoader, which
 * shows the spinner and stops any page outside daily.zhihu.com; a finished page stops the spinner.
 */
public final class NewsWebViewClient extends WebViewClient {
    public final DailyFragment outer;

    public NewsWebViewClient(DailyFragment outer) {
        this.outer = outer;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        view.post(new PageLoader(this, url, view));
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        outer.swipeRefresh.setRefreshing(false);
    }
}
