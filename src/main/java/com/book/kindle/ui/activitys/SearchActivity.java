/*
 * Hosts a tabbed search screen. start puts the query string in the launching intent under "Name",
 * and initObservers reads it back as the toolbar title, then fills a ViewPager2 with ten search
 * fragments and links it to the TabLayout. initData must run before initListeners and
 * initObservers, because both use the views it looks up. The options menu opens a dialog that
 * lists each source name beside its description. The action bar is kept in a static field, which
 * onDestroy clears only when it still belongs to the screen being destroyed.
 */
package com.book.kindle.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.book.kindle.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import androidx.appcompat.app.ActionBar;

import app.navigation.AppContext;
import app.navigation.ExternalLinkActions;

import app.search.AliyunSearchFragment;
import app.search.BookPagerAdapter;
import app.search.HostActivity;
import app.search.SearchFragment;
import app.search.GutenbergSearchFragment;
import app.search.JokeHost;
import app.search.SearchFragment2;
import app.search.SearchFragment3;
import app.search.DoubanSearchFragment;
import app.search.JuappSearchFragment;
import app.search.HubListFragment;

import app.dialog.HitokotoCallback;

import app.loader.ScrollLoader;

import app.click.BaseActivity;

public class SearchActivity extends BaseActivity {
    /**
     * Raw-typed list of the pager's fragments, created in initObservers and added to in step with
     * titles, so the two lists share indices.
     */
    public ArrayList fragments;
    public Toolbar toolbar;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public FloatingActionButton fab;
    /**
     * Static, so every instance of this screen shares it, and each newly created screen overwrites
     * it in initObservers.
     */
    public static ActionBar helper;
    public ArrayList<String> titles = new ArrayList<>();

    public SearchActivity() {
        super(R.layout.activity_search);
    }

    /**
     * Stores str under the key "Name", which initObservers reads for the toolbar title; if the key
     * is absent, getStringExtra yields null and that null becomes the title.
     */
    public static void start(Context context, String str) {
        context.startActivity(new Intent(context, SearchActivity.class).putExtra("Name", str));
    }

    /** Same as start: opens the search screen for str. */
    public static void open(Context context, String str) {
        start(context, str);
    }

    @Override
    public final void initData() {
        // Looks up the views that the other init methods dereference; running those methods before
        // this one would hit null fields.
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.tabLayout = (TabLayout) findViewById(R.id.search_tab);
        this.viewPager = (ViewPager2) findViewById(R.id.search_viewpage2);
        fab = (FloatingActionButton) findViewById(R.id.search_fab);
    }

    @Override
    public final void initListeners() {

        fab.setOnClickListener(new AppContext(0));
    }

    @Override
    public final void initObservers() {
        String stringExtra = getIntent().getStringExtra("Name");
        setSupportActionBar(this.toolbar);
        this.toolbar.setNavigationOnClickListener(new ExternalLinkActions(1, this));
        // Writes the static field, so a second search screen replaces the first screen's value;
        // the null check skips bar setup when nothing is returned.
        this.helper = getLoadingView();
        if (helper != null) {
            helper.setDisplayHomeAsUpEnabled(true);
            this.helper.setTitle(stringExtra);
        }
        this.fragments = new ArrayList();
        this.getResources().getStringArray(R.array.search);
        titles.add("豆瓣");
        fragments.add(new DoubanSearchFragment());
        titles.add("UP云搜");
        fragments.add(new JuappSearchFragment());
        titles.add("Ylibrary");
        fragments.add(new HostActivity());
        titles.add("鸠摩搜书");
        fragments.add(new HubListFragment());
        titles.add("安娜的档案");
        fragments.add(new SearchFragment());
        titles.add("阿里盘搜");
        fragments.add(new AliyunSearchFragment());
        titles.add("Mrsd");
        fragments.add(new JokeHost());
        titles.add("炫书");
        fragments.add(new SearchFragment3());
        titles.add("TXT小说");
        fragments.add(new SearchFragment2());
        titles.add("古登堡");
        fragments.add(new GutenbergSearchFragment());
        // Pages come from the list as built above: ten entries, in the same order as titles.
        BookPagerAdapter myFragmentPagerAdapter = new BookPagerAdapter(this.getSupportFragmentManager(), this.lifecycle, fragments);
        this.viewPager.setAdapter(myFragmentPagerAdapter);
        // attach must follow setAdapter, since the mediator builds its tabs from the adapter's
        // item count and fails without an adapter.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(this.tabLayout, this.viewPager, new ScrollLoader(1, this));
        tabLayoutMediator.attach();
        // Keeps one page on each side of the visible one alive, so a neighbouring search tab is
        // created before it is swiped to while the others wait.
        this.viewPager.setOffscreenPageLimit(1);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_about, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_about) {
            HitokotoCallback callback = new HitokotoCallback(this);
            callback.init();
            callback.setTitle("关于搜索源");
            final String[][] mAboutUs = {
                    {"Ylibrary", "UP云搜", "TXT小说", "阿里盘搜", "鸠摩搜书", "安娜的档案", "Mrsd", "古登堡"},
                    {"Ylibrary 去中心化图书馆项目旨在安全地保存大量书籍数据库。我们致力于收集互联网中公开的书籍数据库、并编撰适合大众使用的搜索程序、开发搜索接口。\n" +
                            "与传统电子书站不同的是，Ylibrary 不存储任何书籍。所有书籍都是通过 IPFS 或者秒传网络，由世界各地的志愿者提供的。即使 Ylibrary 不幸关闭，您只需要下载我们备份的书籍数据库，在本地搭建检索程序，从中获取书籍的相关信息，就仍然可以下载书籍。\n" +
                            "截至目前， Ylibrary 数据库已经扩充至 1500 w 本，估计为最大的中文电子书数据库（当然也包括大量的其他语种的电子书）", "1.分词搜索：\n" +
                            "举例：搜索医生岗位的简历\n" +
                            "可以输入\"医生 简历\"\n" +
                            "用空格连接两个关键词\n" +
                            "同理搜索\"编程课程 mp4\"\n" +
                            "这个方法可以找到指定格式文件\n" +
                            "2.检索类型：\n" +
                            "检索标题：\n" +
                            "结果精准,不搜索内部文件\n" +
                            "检索标题+内容：\n" +
                            "结果全面,搜索文件夹内的文件", "下载TXT热门小说", "不止搜书,还有影视,音乐,软件", "比较全面", "影子图书馆搜索引擎：书籍、论文、漫画、杂志。Z-Library、Library Genesis 和 Sci-Hub 三个巨型图书馆的内容", "三方爬取的速度快", "古登堡项目是网络上第一家、也是最大的公益型数字图书馆，它致力于尽可能多的，以自由的和电子化的形式，提供版权过期的书籍，项目全部依靠志愿者的劳动和捐款来维持和发展。它收集的所有书籍都是向所有人免费提供。"}
            };
            StringBuilder str = new StringBuilder();
            // Pairs row 0 names with row 1 descriptions by index and stops at the name count; for
            // a name N and text T, the dialog gets "N\t:\tT" followed by a blank line.
            for (int i = 0; i < mAboutUs[0].length; i++) {
                str.append(mAboutUs[0][i] + "\t:\t" + mAboutUs[1][i] + "\n\n");
            }
            callback.setMessage(str.toString());
            callback.show();
        }
        // Returns true for every item, so selections other than the about entry are also reported
        // as handled.
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The static field would otherwise keep this closed screen's bar, and with it the screen.
        if (helper == getSupportActionBar()) {
            helper = null;
        }
    }
}
