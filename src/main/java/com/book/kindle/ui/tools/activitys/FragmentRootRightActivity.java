/*
 * Hosts one tool's detail screen, chosen by the extras it was started with. start packs a screen
 * name and a keyword into the intent. initObservers reads both back, sets up the toolbar and
 * action bar, and matches the name against string resources to pick one fragment, passing the
 * keyword to those that take it. That fragment replaces whatever sits in R.id.main in a single
 * committed transaction.
 */
package com.book.kindle.ui.tools.activitys;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.book.kindle.R;
import com.book.kindle.ui.tools.fragments.MovieCalendarRightFragment;
import com.book.kindle.ui.tools.fragments.ShuDanRightFragment;

import androidx.appcompat.app.ActionBar;

import pages.AcrosticFragment;
import pages.ActionDismissClickListener;
import pages.ActivityResultDispatcher;
import pages.BingPictureFragment;
import pages.BingWallpaperFragment;
import pages.BrowserActivity;
import pages.DailyFragment;
import pages.GutenbergSearchFragment;
import pages.IntroUpdater;
import pages.JokeHost;
import pages.TopHubFragment;

import base.BaseActivity;
import app.click.BaseListFragment;
import app.click.MenuClickListener;

public class FragmentRootRightActivity extends BaseActivity {
    public Toolbar toolbar;
    /**
     * Intent extra "name", matched against string resources to choose the fragment and used as the
     * default title.
     */
    public String name;
    /**
     * Intent extra "data", handed to the fragments that take an argument.
     */
    public String keyword;

    public static final int MODE_DEFAULT = 0;

    public FragmentRootRightActivity() {
        super(R.layout.activity_fragment_root_right);
    }

    /**
     * The second argument is stored under "name" and the third under "data". For example,
     * start(ctx, getString(R.string.book_list), k) opens a ShuDanRightFragment built with k.
     */
    public static final void start(Context context, String data, String keyword) {
        context.startActivity(new Intent(context,FragmentRootRightActivity.class).putExtra("name",data).putExtra("data",keyword));
    }

    @Override
    public final void initData() {
        toolbar = (Toolbar) this.findViewById(R.id.toolbar);
    }

    @Override
    public final void initListeners() {
    }

    @Override
    public final void initObservers() {
        // A missing "name" extra leaves name null, and the first equals call below then throws
        // NullPointerException.
        name = getIntent().getStringExtra("name");
        keyword = getIntent().getStringExtra("data");
        // Uses the toolbar found in initData.
        setupToolbar(toolbar);
        // After setSupportActionBar, which replaces the toolbar's navigation listener.
        toolbar.setNavigationOnClickListener(new MenuClickListener(7, this));
        //设置二级页面fragment,给主界面动态添加fragment
        ActionBar loadingView = getSupportActionBar();
        // The title set here stays for names whose branch below sets no title of its own.
        if (loadingView != null) {
            loadingView.setDisplayHomeAsUpEnabled(true);
            loadingView.setTitle(name);
        }
        // Every branch replaces the same container, so at most one fragment is shown.
        FragmentTransaction beginTransaction = obtainFragmentManager().beginTransaction();
        // Only the first matching branch runs. If two resources share the same text, the earlier
        // branch wins.
        if (name.equals(getResources().getString(R.string.zhihu_daily))) {
            // Overrides the name-based title for this screen only.
            loadingView.setTitle("日报详情");
            beginTransaction.replace(R.id.main, new DailyFragment(keyword),null);
        } else if (name.equals(getResources().getString(R.string.one_hu))) {
            BaseListFragment listFragment = new GutenbergSearchFragment();
            listFragment.keyword = keyword;
            beginTransaction.replace(R.id.main, listFragment,null);
        } else if (name.equals(getResources().getString(R.string.one_word))) {
            beginTransaction.replace(R.id.main, new JokeHost(),null);
        } else if (name.equals(getResources().getString(R.string.news_60s))) {
            loadingView.setTitle("60秒读懂世界");
            beginTransaction.replace(R.id.main, new ActionDismissClickListener(), null);
        } else if (name.equals(getResources().getString(R.string.book_list))) {
            loadingView.setTitle("书单详情");
            beginTransaction.replace(R.id.main, new ShuDanRightFragment(keyword),null);
        } else if (name.equals(getResources().getString(R.string.today_word))) {
            loadingView.setTitle("每日一文");
            beginTransaction.replace(R.id.main, new ActivityResultDispatcher(),null);
        } else if (name.equals(getResources().getString(R.string.movie_calendar))) {
            loadingView.setTitle("电影详情");
            beginTransaction.replace(R.id.main, new MovieCalendarRightFragment(keyword),null);
        } else if (name.equals(getResources().getString(R.string.wallpaper))) {
            // The title comes from a third extra, "data1", which start never puts, so it is null
            // unless the intent was built elsewhere.
            loadingView.setTitle(getIntent().getStringExtra("data1"));
            beginTransaction.replace(R.id.main, new BingWallpaperFragment(keyword),null);
        } else if (name.equals(getResources().getString(R.string.bing_png))) {
            beginTransaction.replace(R.id.main, new BingPictureFragment(),null);
        }else if (name.equals(getResources().getString(R.string.cover_download))) {
            beginTransaction.replace(R.id.main, new IntroUpdater(),null);
        }else if (name.equals(getResources().getString(R.string.acrostic))) {
            beginTransaction.replace(R.id.main, new AcrosticFragment(),null);
        }else if (name.equals(getResources().getString(R.string.top_hub))) {
            beginTransaction.replace(R.id.main, new TopHubFragment(),null);
        }else if (name.equals(getResources().getString(R.string.today_lsis))) {
            beginTransaction.replace(R.id.main, new BrowserActivity(),null);
        }
        // If no branch matched, the commit carries no operations and R.id.main keeps whatever it
        // already held.
        beginTransaction.commit();
    }

}
