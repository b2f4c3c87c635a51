/*
 * Runs a book search by loading the site's search page in an off-screen WebView with JavaScript on
 * and images blocked, handing a ResultListener to an AcrosticFragment set as its client. Whatever
 * code and page source reach that listener are posted to the UI thread, where onResultCallback
 * parses them with Jsoup into ContentHelper rows in the base-class adapter. A new search destroys
 * the previous WebView, and so does onDestroy. Tapping a row's cover opens PictureActivity with
 * the title; tapping its onClick view opens a bottom sheet whose two tabs show detail and
 * short-comment pages for the row's detail address.
 */
package app.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.book.kindle.R;
import com.book.kindle.ui.activitys.PictureActivity;
import app.adapter.Adapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import app.click.ContentHelper;
import app.click.SearchFragment;
import app.callback.ResultListener;
import app.util.SheetDialog;

@SuppressLint("SetJavaScriptEnabled")
public class DoubanSearchFragment extends SearchFragment {
    public static final int DEFAULT_MODE = 0;
    // The page client of the latest search, destroyed when another search starts or the tab goes.
    public WebView webView;

    public DoubanSearchFragment(){
        // The adapter (type 2: cover, title, rating and info rows) is handed to the base class;
        // each search's results are added to it by onResultCallback.
        super(new AboutListAdapter(2));
    }

    @Override
    public final void showSearching(String kwd) {
        // Called first; the address below is built from the inherited keyword field, not from kwd,
        // percent-encoded with Uri.encode so spaces and CJK text survive in the query.
        super.showSearching(kwd);
        Context context = requireContext();
        //要访问的网址
        String url = "https://search.douban.com/book/subject_search?search_text=" + Uri.encode(keyword) + "&cat=1001";
        // The adapter is only touched on the UI thread; once the fragment has no activity the
        // result is dropped.
        ResultListener callback = new ResultListener() {
            @Override
            public final void onResult(int code, String htmlSource) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> onResultCallback(code, htmlSource));
                }
            }
        };
        // Only one page load lives at a time: the earlier search's WebView is freed before the
        // field is replaced.
        if (webView != null) {
            webView.destroy();
        }
        // Used only as a loader; it is not added to any layout here.
        WebView mWebview = new WebView(context);
        webView = mWebview;
        WebSettings webSettings = mWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持JavaScript
        webSettings.setUserAgentString("PC");//模拟pc
        //禁止加载图片
        webSettings.setBlockNetworkImage(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        mWebview.setBackgroundColor(0);
        // CookieManager is a process-wide singleton, so this setting covers every WebView in the
        // app.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // The client is set before loadUrl so it is in place for this load.
        mWebview.setWebViewClient(new AcrosticFragment(callback, context));
        mWebview.loadUrl(url);
    }

    /**
     * Fills the list from the rendered search page: one row per item-root block, holding the
     * title, rating, abstract, cover address and detail page address. Only 200 counts as success.
     */
    public final void onResultCallback(int code, String htmlSource) {
        if (code == 200) {
            // Each item-root block becomes one row; a missing class yields an empty Elements, so
            // e.g. an unrated book gets "" for its rating rather than an exception.
            for (Element item : Jsoup.parse(htmlSource).getElementsByClass("item-root")) {
                adapter.addData(new ContentHelper(item.getElementsByClass("title-text").text(),
                        item.getElementsByClass("rating_nums").text(),
                        item.getElementsByClass("abstract").text(),
                        item.getElementsByClass("cover").attr("src"),
                        item.getElementsByClass("title-text").attr("href")));
            }
            showNoData();
        } else {
            showLoadError();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Frees a still-loading page when the fragment goes.
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public final void loadData() {

    }

    @Override
    public final void onItemClick(int position, @NonNull View view, @NonNull Adapter holder) {
        // The click is dispatched by the id of the child view that was tapped.
        switch (view.getId()) {
            case R.id.cover: {
                // The picture screen is given the row's title, not its cover address.
                PictureActivity.start(requireContext(), ((ContentHelper) holder.getData().get(position)).title);
                break;
            }
            case R.id.onClick: {
                // Inflated with no parent; setContentView supplies one, which the getParent call
                // below depends on, so that order must stay.
                View shortCommentDialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_douban, null, false);
                SheetDialog shortCommentDialog = new SheetDialog(requireContext());
                shortCommentDialog.setContentView(shortCommentDialogView);
                BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View)shortCommentDialogView.getParent());
                behavior.setPeekHeight(shortCommentDialogView.getHeight() / 2);
                // The view has no height until the sheet is laid out (so the line above peeks 0 and the
                // sheet stays below the screen); once it is, half of it is peeked.
                shortCommentDialogView.post(() -> behavior.setPeekHeight(shortCommentDialogView.getHeight() / 2));
                shortCommentDialog.show();
                // Two parallel lists: the label at index i belongs to the fragment at index i, and
                // the strategy below reads them by that index.
                List<Fragment> data = new ArrayList<>();
                List<CharSequence> tabs = new ArrayList<>();
                tabs.add("详情");
                // Both tabs get the same detail page address of the tapped row.
                data.add(new DoubanInfoFragment(requireContext(),
                        ((ContentHelper) holder.getData().get(position)).detail));
                tabs.add("短评");
                // throws if the fragment is no longer attached
                requireContext();
                data.add(new ShortCommentPageAdapter(((ContentHelper) holder.getData().get(position)).detail));
                /** 使用底部页卡 */
                ViewPager2 vpage = shortCommentDialogView.findViewById(R.id.vpage);
                TabLayout tab = shortCommentDialogView.findViewById(R.id.tab);
                //给page滑动设置适配器
                BookPagerAdapter adapter = new BookPagerAdapter(getActivity().getSupportFragmentManager(),
                        getActivity().getLifecycle(), data);
                vpage.setAdapter(adapter);
                //page和tab联动
                TabLayoutMediator.TabConfigurationStrategy strategy =
                        (tabItem, index) -> tabItem.setText(tabs.get(index));
                // The mediator reads the ViewPager2 adapter when attached, so setAdapter must come
                // before attach.
                TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tab, vpage, strategy);
                //开启监听
                tabLayoutMediator.attach();
                //设置预加载页面个数
                vpage.setOffscreenPageLimit(1);
                break;
            }
            default: {
                break;
            }
        }
    }
}
