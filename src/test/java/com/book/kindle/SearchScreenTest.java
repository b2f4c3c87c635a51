/*
 * Robolectric tests for SearchActivity opened with a query in its Name extra. They check the
 * toolbar title, the ten tab labels, the about dialog and the back button, then the tabs at
 * positions 1 and 2, whose lists fill from network replies. Before each test, Sites.start runs.
 * The static helpers form a chain that other tests reuse: open builds the activity, tab selects a
 * tab and finds its fragment by tag, row finds a bound list row, and openedUrl reads the
 * WebViewActivity intent a click started. text flattens the visible text of a view tree so a whole
 * row or dialog can be compared as one string.
 */
package com.book.kindle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.book.kindle.ui.activitys.SearchActivity;
import com.book.kindle.ui.activitys.WebViewActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.click.SearchFragment;
import app.search.HostActivity;
import app.search.JuappSearchFragment;

/** The search screen, its UP云搜 tab and its Ylibrary tab, against the stand-in sites. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchScreenTest {

    @Before
    public void setUp() {
        // Runs before every test, ahead of any activity being built.
        Sites.start();
    }

    @Test
    public void theScreenShowsTheQueryTenSourcesTheirNotesAndGoesBack() {
        SearchActivity search = open("活着");
        Toolbar toolbar = search.findViewById(R.id.toolbar);
        // The query passed in the Name extra becomes the toolbar title.
        assertEquals("活着", toolbar.getTitle().toString());
        TabLayout tabs = search.findViewById(R.id.search_tab);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.append(tabs.getTabAt(i).getText()).append(' ');
        }
        // Tab order matters: the tests address tabs by position, such as 1 and 2 here and 0, 3 and
        // 4 in SearchSourcesTest.
        assertEquals("豆瓣 UP云搜 Ylibrary 鸠摩搜书 安娜的档案 阿里盘搜 Mrsd 炫书 TXT小说 古登堡 ", titles.toString());

        // Choosing the about item shows a dialog, whose text is read from the latest dialog's
        // window.
        shadowOf(search).clickMenuItem(R.id.menu_about);
        String about = text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Each entry is a name, then tab, colon and tab, then its note; the Ylibrary entry comes
        // right after the heading.
        assertTrue(about, about.startsWith("关于搜索源\nYlibrary\t:\tYlibrary 去中心化图书馆项目"));
        for (String note : new String[] {"UP云搜\t:\t1.分词搜索", "TXT小说\t:\t下载TXT热门小说", "阿里盘搜\t:\t不止搜书",
                "鸠摩搜书\t:\t比较全面", "安娜的档案\t:\t影子图书馆", "Mrsd\t:\t三方爬取", "古登堡\t:\t古登堡项目"}) {
            assertTrue(note, about.contains(note));
        }

        // The toolbar's first ImageButton child is its navigation icon, and clicking it must
        // finish the activity.
        navigationButton(toolbar).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void upYunsoListsTheMatchesAndARowOpensItsPage() {
        SearchActivity search = open("三体");
        JuappSearchFragment tab = (JuappSearchFragment) tab(search, 1);
        // The reply is not immediate, so the test waits for the adapter to hold two items instead
        // of asserting at once.
        Sites.await(() -> tab.adapter.getData().size() == 2);
        // The second match is checked as a whole: labels and values alternate line by line in the
        // text of the row's onClick child.
        View row = row(tab, 1);
        assertEquals("名称:\n三体Ⅱ：黑暗森林\n收录时间:\n2008-01-01 08:00:00\nID:\n3066477\n链接:\n"
                + "https://www.upyunso.com/download/3066477.html\n", text(row));
        row.performClick();
        // A row click starts WebViewActivity with the row's own link as its url extra.
        assertEquals("https://www.upyunso.com/download/3066477.html", openedUrl(search));
    }

    @Test
    public void ylibraryRowOffersIpfsAndRapidUploadLinks() {
        SearchActivity search = open("活着");
        HostActivity tab = (HostActivity) tab(search, 2);
        Sites.await(() -> tab.adapter.getData().size() == 1);
        View row = row(tab, 0);
        // The size line keeps three trailing spaces after the figure, and they are part of the
        // expected string.
        assertEquals("名称:\n活着\n作者:\n余华\n大小:\n0.52MB   \n类型:\nepub\n", text(row));

        row.performClick();
        // This row asks for a download method instead of opening a page; awaitDownloadChoice waits
        // for that dialog.
        Dialog dialog = awaitDownloadChoice();
        assertTrue(text(dialog.getWindow().getDecorView()).endsWith("妙传\nIPFS\n"));
        // positive_car opens the first link form, which carries the book's identifier and a
        // filename parameter.
        dialog.findViewById(R.id.positive_car).performClick();
        assertEquals("https://ipfs-checker.1kbtool.com/bafykbzacehuozhe4913064?filename=%E6%B4%BB%E7%9D%80_zhelper-search.epub",
                openedUrl(search));

        // The row is clicked again so the choice is shown afresh for the second button, whose link
        // carries a hash, a size and a file name separated by #.
        row.performClick();
        awaitDownloadChoice().findViewById(R.id.negative_car).performClick();
        assertEquals("https://rapidupload.1kbtool.com/b7e1c2d3a4f5061728394a5b6c7d8e9f#524288#活着_余华_4913064"
                + "_zhelper-search.epub", openedUrl(search));
    }

    @Test
    public void bothTabsShowNoDataForAnUnknownTitle() {
        SearchActivity search = open("不存在的书");
        // Both network-backed tabs are selected in turn and checked the same way.
        for (int position : new int[] {1, 2}) {
            SearchFragment tab = tab(search, position);
            Sites.await(() -> text(tab.recyclerView).contains("无数据...."));
            // The placeholder shows while the adapter itself stays empty.
            assertEquals(0, tab.adapter.getData().size());
        }
    }

    @Test
    public void aFailedSearchShowsTheErrorAndATapOnItsImageSearchesAgain() {
        // The base address is saved so the finally block can restore it even if a wait fails.
        String base = System.getProperty("kindle.sites");
        // Port 1 on the loopback address normally has no listener, so requests sent there fail.
        System.setProperty("kindle.sites", "http://127.0.0.1:1");
        SearchActivity search;
        SearchFragment up;
        SearchFragment ylibrary;
        try {
            // Both tabs are selected inside the try, so their first requests go to the failing
            // address.
            search = open("三体");
            up = tab(search, 1);
            ylibrary = tab(search, 2);
            Sites.await(() -> text(up.recyclerView).contains("加载错误....")
                    && text(ylibrary.recyclerView).contains("加载错误...."));
        } finally {
            System.setProperty("kindle.sites", base);
        }
        // After the address is restored, clicking the first clickable image in each list starts a
        // new search, which must now return the two matches.
        for (SearchFragment tab : new SearchFragment[] {up, ylibrary}) {
            image(tab.recyclerView).performClick();
            Sites.await(() -> tab.adapter.getData().size() == 2);
            assertTrue(text(row(tab, 0)).contains("三体"));
        }
    }

    /**
     * The query travels in the Name extra; visible() attaches the window so the tabs and lists lay
     * out.
     */
    static SearchActivity open(String query) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("Name", query);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().visible().get();
    }

    /** Selects the tab at position as a user would and returns its page once it is shown. */
    static SearchFragment tab(SearchActivity search, int position) {
        TabLayout tabs = search.findViewById(R.id.search_tab);
        tabs.getTabAt(position).select();
        Fragment[] page = new Fragment[1];
        // The lambda stores its match in a one-element array because captured locals must be
        // effectively final. Waiting for isResumed ensures the page is active, not just added.
        Sites.await(() -> (page[0] = search.getSupportFragmentManager().findFragmentByTag("f" + position)) != null
                && page[0].isResumed());
        // The cast throws ClassCastException if the page at that position is not a SearchFragment.
        return (SearchFragment) page[0];
    }

    static View row(SearchFragment tab, int position) {
        // A view holder exists only once the list has bound that position, so the wait covers
        // lists that fill later.
        Sites.await(() -> tab.recyclerView.findViewHolderForAdapterPosition(position) != null);
        RecyclerView.ViewHolder holder = tab.recyclerView.findViewHolderForAdapterPosition(position);
        // The clickable onClick child is returned rather than the whole item view; it holds the
        // row's text and takes the clicks.
        return holder.itemView.findViewById(R.id.onClick);
    }

    static Dialog awaitDownloadChoice() {
        // A dialog counts only once it is showing and its text starts with the download prompt,
        // which passes over any older dialog still recorded as the latest.
        Sites.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).startsWith("选者你的下载方式"));
        return ShadowDialog.getLatestDialog();
    }

    static String openedUrl(SearchActivity search) {
        // getNextStartedActivity removes the intent it returns, so each call reads the next
        // recorded start; if nothing was started, the next line throws NullPointerException.
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("url");
    }

    static String text(View view) {
        StringBuilder out = new StringBuilder();
        // StartTest.visibleText appends into the builder passed to it.
        StartTest.visibleText(view, out);
        return out.toString();
    }

    static View navigationButton(Toolbar toolbar) {
        // The first ImageButton child is taken as the navigation icon; if there is none, the test
        // fails with AssertionError.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }

    /**
     * Depth-first search in child order that returns the first clickable ImageView, or null if the
     * tree has none.
     */
    static View image(View view) {
        if (view instanceof ImageView && view.isClickable()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = image(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
