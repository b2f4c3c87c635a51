/*
 * Shows one address, passed in the launching intent, in a WebFragment with a toolbar menu to
 * reload, share, copy, open in a browser or close. open and start put the address under the "url"
 * extra. initObservers reads that extra, sets up the toolbar as the action bar with a placeholder
 * title and the address as subtitle, then attaches the fragment. The menu actions all work on
 * webFragment.webView, so they depend on initObservers having set webFragment. setPageInfo, the
 * WebHost callback, later replaces the placeholder title and subtitle.
 */
package com.book.kindle.ui.activitys;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.book.kindle.R;

import androidx.appcompat.app.ActionBar;

import base.BaseActivity;
import base.ClickDispatcher;
import callback.WebHost;
import util.ToastHelper;
import web.WebFragment;

public class WebViewActivity extends BaseActivity implements WebHost {

    public static final int NO_INDEX = 0;
    public Toolbar toolbar; //工具栏
    public String url;

    public WebViewActivity() {
        super(R.layout.activity_web_view);
    }

    public static void open(Context context, String url) {
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("url", url));
    }

    // Same as open, under the name the search pages use.
    public static void start(Context context, String url) {
        open(context, url);
    }


    /**
     * @param menu The options menu in which you place your items.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_webview_toolbar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_refresh: {
                webFragment.webView.reload();
                break;
            }
            case R.id.menu_share: {
                String url = webFragment.webView.getUrl();
                // The placeholder title set in initObservers counts as no title, so only the
                // address is shared. Otherwise the shared text is the title, a newline, then the
                // address; title "News" with address "page/1" gives "News\npage/1".
                String title = "加载中".equals(webFragment.webView.getTitle()) ? null : webFragment.webView.getTitle();
                if (title != null) {
                    title += "\n";
                } else {
                    title = "";
                }
                Intent textIntent = new Intent();
                textIntent.setAction(Intent.ACTION_SEND);
                textIntent.setType("text/plain");
                textIntent.putExtra(Intent.EXTRA_TEXT, title + url);
                startActivity(textIntent);
                break;
            }
            case R.id.menu_copy_link: {
                ClipboardManager cbm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData cData = ClipData.newPlainText("聚书", webFragment.webView.getUrl());
                cbm.setPrimaryClip(cData);
                ToastHelper.makeText(this, "已复制链接").show();
                break;
            }
            case R.id.menu_open_browser: {
                // getUrl can return null, for example before any page has loaded, so the address
                // from the intent is used instead.
                Uri uri = Uri.parse(webFragment.webView.getUrl() == null ? url : webFragment.webView.getUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
            }
            case R.id.menu_exit: {
                finish();
                break;
            }
        }
        // The superclass result is returned for every item, handled or not.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void setPageInfo(String title, String url) {
        // Overwrites the placeholder title and the intent address shown in the action bar.
        loadingView.setSubtitle(url);
        loadingView.setTitle(title);
    }

    public WebFragment webFragment;
    public ActionBar loadingView;


    @Override
    public final void initData() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
    }

    @Override
    public final void initListeners() {
    }

    @Override
    public final void initObservers() {
        // This uses the toolbar that initData looks up, so initData must run before this method.
        url = getIntent().getStringExtra("url");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ClickDispatcher(2, this));
        loadingView = findLoadingView();
        if (loadingView != null) {
            loadingView.setDisplayHomeAsUpEnabled(true);
            loadingView.setTitle("加载中");
            loadingView.setSubtitle(url);
        }
        // For file addresses the action bar is hidden. Above API level 21 (not at 21 itself), the
        // content is also laid out under a transparent status bar.
        if (url.startsWith("file")) { //本地文件展示
            loadingView.hide();
            if (Build.VERSION.SDK_INT > 21) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }

        // A recreated screen gets its page back from the fragment manager; only a first start adds one.
        webFragment = (WebFragment) getSupportFragmentManager().findFragmentById(R.id.main);
        // Adding a second fragment here would place two pages in the same container, so a restored
        // fragment is kept as it is.
        if (webFragment != null) {
            return;
        }
        WebFragment fragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        // The title is passed as null, so the fragment starts with no title.
        bundle.putString("title", null);
        fragment.setArguments(bundle);
        webFragment = fragment;
        getSupportFragmentManager().beginTransaction()
                .add(R.id.main, webFragment)
                .commit();
    }
}
