/*
 * Hosts one tool page, chosen by the launching intent's "name" extra. It fills a left list
 * container and, when the layout also has a right container, a detail pane. initData finds the
 * toolbar and detects the pane mode. initObservers then sets the toolbar as the action bar, picks
 * fragments by comparing the name with string resources, and commits them in one transaction. The
 * stored page name also decides whether an about menu appears.
 */
package com.book.kindle.ui.tools.activitys;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.book.kindle.R;
import com.book.kindle.ui.tools.fragments.MovieCalendarFragment;
import com.book.kindle.ui.tools.fragments.MovieCalendarRightFragment;
import com.book.kindle.ui.tools.fragments.ShuDanFragment;
import com.book.kindle.ui.tools.fragments.ShuDanRightFragment;

import androidx.appcompat.app.ActionBar;

import pages.ZhihuDailyRightFragment;
import pages.WallpaperFragment;
import pages.LinkClickListener;
import pages.ZhihuDailyFragment;
import pages.GutenbergSearchFragment;
import pages.WallpaperRightFragment;
import pages.JokeHost;

import dialogs.HitokotoCallback;

import base.BaseActivity;
import base.CircleCropTransform;
import base.ContentFetchTask;

import app.navigation.ActionClickListener;

public class FragmentRootActivity extends BaseActivity {
    /**
     * Static, so other classes can read it and all instances share it. It is true only when the
     * inflated layout contains a main_right view.
     */
    public static boolean twoPane;
    public Toolbar toolbar;
    public String pageName;

    public FragmentRootActivity() {
        super(R.layout.activity_root_fragment);
    }

    @Override
    public final void initData() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        LinearLayout flLeft = (LinearLayout) findViewById(R.id.main_left);
        View flRight = findViewById(R.id.main_right);
        twoPane = flRight != null;
    }

    @Override
    public final void initListeners() {
    }

    @Override
    public final void initObservers() {
        // Relies on initData having run first to assign toolbar; otherwise a null toolbar is
        // installed.
        setSupportActionBar(toolbar);
        // After setSupportActionBar, which replaces the toolbar's navigation listener.
        toolbar.setNavigationOnClickListener(new ContentFetchTask(6,this));
        ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null)
            actionBar.setDisplayHomeAsUpEnabled(true);

        // A missing extra gives null, and the equals calls below would throw. A name matching none
        // of the string resources leaves the transaction empty, so the commit adds nothing.
        pageName = getIntent().getStringExtra("name");
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        actionBar.setTitle(pageName);
        if (pageName.equals(getResources().getString(R.string.zhihu_daily))) {
            if(twoPane){
                // Each list fragment receives true here and false in the single-pane branch,
                // matching twoPane.
                fragmentTransaction.replace(R.id.main_left, new ZhihuDailyFragment(true));
                // Each detail fragment is tagged with its page's name string, so it can later be
                // looked up by that tag.
                fragmentTransaction.replace(R.id.main_right, new ZhihuDailyRightFragment(),getResources().getString(R.string.zhihu_daily));
            }else{
                fragmentTransaction.replace(R.id.main_left, new ZhihuDailyFragment(false));
            }
        } else if (pageName.equals(getResources().getString(R.string.one_hu))) {
            if(twoPane){
                fragmentTransaction.replace(R.id.main_left, new LinkClickListener(true));
                fragmentTransaction.replace(R.id.main_right, new GutenbergSearchFragment(),getResources().getString(R.string.one_hu));
            }else{
                fragmentTransaction.replace(R.id.main_left, new LinkClickListener(false));
            }
        } else if (pageName.equals(getResources().getString(R.string.one_word))) {
            // This page has one fragment whatever twoPane is, so this transaction leaves
            // main_right untouched.
            fragmentTransaction.replace(R.id.main_left, new JokeHost());
        } else if (pageName.equals(getResources().getString(R.string.book_list))) {
            if(twoPane){
                fragmentTransaction.replace(R.id.main_left, new ShuDanFragment(true));
                fragmentTransaction.replace(R.id.main_right, new ShuDanRightFragment(),getResources().getString(R.string.book_list));
            }else{
                fragmentTransaction.replace(R.id.main_left, new ShuDanFragment(false));
            }
        }else if (pageName.equals(getResources().getString(R.string.movie_calendar))) {
            if(twoPane){
                fragmentTransaction.replace(R.id.main_left, new MovieCalendarFragment(true));
                fragmentTransaction.replace(R.id.main_right, new MovieCalendarRightFragment(),getResources().getString(R.string.movie_calendar));
            }else{
                fragmentTransaction.replace(R.id.main_left, new MovieCalendarFragment(false));
            }
        }else if (pageName.equals(getResources().getString(R.string.wallpaper))) {
            if(twoPane){
                fragmentTransaction.replace(R.id.main_left, new WallpaperFragment(true));
                fragmentTransaction.replace(R.id.main_right, new WallpaperRightFragment(),getResources().getString(R.string.wallpaper));
            }else{
                fragmentTransaction.replace(R.id.main_left, new WallpaperFragment(false));
            }
        }

        // All replacements for the chosen page take effect together in this one commit.
        fragmentTransaction.commit();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (pageName.equals(getResources().getString(R.string.movie_calendar))) {
            // Only the movie calendar page gets menu items. Returning true still lets the options
            // menu be shown for other pages, with no items.
            getMenuInflater().inflate(R.menu.menu_about, menu);
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_about) {
            // The pageName check means an about item shows the dialog only on the movie calendar
            // page, the one page whose menu has it.
            if (pageName.equals(getResources().getString(R.string.movie_calendar))) {
                final HitokotoCallback dialog = new HitokotoCallback(this);
                dialog.prepare();
                dialog.data.setCancelable(false);
                dialog.setTitle(getString(R.string.about));
                dialog.setMessage("数据来源于此刻电影日历(https://www.cikeee.com/)如有侵权,请联系删除\n“此刻电影日历，每天一部优秀电影。”");
                dialog.setPositiveButton("了解",new CircleCropTransform(6,this));
                dialog.setNegativeButton("访问官网",new ActionClickListener(5,this));
                dialog.show();
            }
            // Every path returns true, so every selected item is reported as handled, whatever its
            // id.
            return true;
        }
        return true;
    }
}
