package pages;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import news.NewsWebViewClient;
import ui.AcrosticFragment;
import browser.BookTextStrings;

/**
 * The zhihu daily detail page: a story's web page under pull-to-refresh. The url goes in the
 * arguments, where web.WebFragment reads it and loads it; news.NewsWebViewClient keeps the page on
 * daily.zhihu.com and drives the spinner. The text in the middle shows until a page starts.
 */
public class DailyFragment extends BookTextStrings {
    public SwipeRefreshLayout swipeRefresh;
    public View loadingView;
    public String content;

    public DailyFragment() {
    }

    public DailyFragment(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        swipeRefresh = new SwipeRefreshLayout(requireContext());
        webView = new WebView(requireContext());
        swipeRefresh.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(swipeRefresh, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView hint = new TextView(requireContext());
        // Without a url (the right pane before a story is tapped) the text says what to do.
        hint.setText(getArguments() == null ? "点击左侧日报查看详情" : "加载中...");
        loadingView = hint;
        root.addView(loadingView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView.setWebViewClient(new NewsWebViewClient(this));
        // AcrosticFragment's default refresh branch reloads webView at url.
        swipeRefresh.setOnRefreshListener(new AcrosticFragment(11, this));
    }
}
