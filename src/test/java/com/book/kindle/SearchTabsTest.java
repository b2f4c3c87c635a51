/*
 * Drives the search screen's tabs at positions 5 to 9 through the UI against the local sites
 * started by Sites.start, with one test per tab plus shared no-data and failure cases. Each test
 * opens a search and selects a tab with page. It waits through row until the tab's list holds an
 * exact number of rows, then taps a row and checks either the opened address or the 下载链接 dialog
 * reached through link. offline points the kindle.sites property at port 1 of the local host for
 * the span of one step, then restores it before the checks that follow. Every wait goes through
 * Sites.await, which pumps the main looper for up to ten seconds.
 */
package com.book.kindle;

import static com.book.kindle.SearchScreenTest.image;
import static com.book.kindle.SearchScreenTest.open;
import static com.book.kindle.SearchScreenTest.openedUrl;
import static com.book.kindle.SearchScreenTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.book.kindle.ui.activitys.SearchActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.click.SearchFragment;
import app.search.BaseFragment;

/** The search tabs 阿里盘搜, Mrsd, 炫书, TXT小说 and 古登堡 against the stand-in sites. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchTabsTest {

    @Before
    public void setUp() {
        Sites.start();
    }

    @Test
    public void aliyunListsSharesAndARowOpensItsPage() {
        SearchActivity search = open("三体");
        // The row at index 1 is the second of exactly two results, and the view returned is its
        // R.id.onClick click target.
        View row = row(page(search, 5), 1, 2);
        assertEquals("名称:\n三体Ⅱ：黑暗森林.azw3\n时间:\n2008-01-01\n类型:\n1.30MB\n路径:\n/s/3066477\n", text(row));
        row.performClick();
        assertEquals("https://www.alipansou.com/s/3066477", openedUrl(search));
    }

    @Test
    public void mrsdListsBooksAndARowOpensItsDownloadPage() {
        SearchActivity search = open("三体");
        View row = row(page(search, 6), 1, 2);
        assertEquals("名称:\n三体Ⅱ：黑暗森林 - 刘慈欣\n下载:\nhttps://www.mrsd.top/down/3066477.html\n", text(row));
        row.performClick();
        assertEquals("https://www.mrsd.top/down/3066477.html", openedUrl(search));
    }

    @Test
    public void xuanshuRowOpensItsDownloadLinkDialog() {
        SearchActivity search = open("三体");
        // Index 0 of two rows; the tap opens a dialog, and link waits for that dialog before
        // reading its only link.
        View row = row(page(search, 7), 0, 2);
        assertEquals("名称:\n三体\n作者:\n刘慈欣\n类别:\n科幻小说\n大小:\n1.00MB\n日期:\n2008-01-01\n", text(row));
        row.performClick();
        View link = link(0, 1);
        assertEquals("《三体》TXT下载：三体.txt\n", text(link));
        link.performClick();
        assertEquals("https://www.ibiquta.net/txt/2567698.txt", openedUrl(search));
    }

    @Test
    public void txtNovelRowOffersTheFileItsDownloadAddressRedirectsTo() {
        SearchActivity search = open("三体");
        View row = row(page(search, 8), 1, 2);
        assertEquals("名称:\n三体Ⅱ：黑暗森林\n分类:\n科幻小说\n作者:\n刘慈欣\n最新:\n下部 黑暗森林 第十六章\n", text(row));
        row.performClick();
        View link = link(0, 1);
        assertEquals("https://wap.xiaxs.info/txt/3066477.txt\n", text(link));
        link.performClick();
        assertEquals("https://wap.xiaxs.info/txt/3066477.txt", openedUrl(search));
    }

    @Test
    public void gutenbergRowOpensItsFilesDialog() {
        SearchActivity search = open("Prejudice");
        View row = row(page(search, 9), 0, 1);
        assertEquals("Title:\nPride and Prejudice\nAuthor:\nJane Austen\nDownloads:\n52391 downloads\nUrl:\n"
                + "https://www.gutenberg.org/ebooks/1342\n", text(row));
        row.performClick();
        // This dialog lists three file links, and index 1 is the second of them.
        View link = link(1, 3);
        assertEquals("Kindle\n", text(link));
        link.performClick();
        assertEquals("https://www.gutenberg.org/ebooks/1342.kf8.images", openedUrl(search));
    }

    @Test
    public void everyTabShowsNoDataForAnUnknownTitle() {
        SearchActivity search = open("不存在的书");
        // All five tabs share one search. The wait for the no-data text comes before the count, so
        // the zero is read after loading has ended rather than before it started.
        for (int position = 5; position <= 9; position++) {
            RecyclerView list = list(page(search, position));
            Sites.await(() -> text(list).contains("无数据...."));
            assertEquals(0, rows(list));
        }
    }

    @Test
    public void aFailedSearchShowsTheErrorAndATapOnItsImageSearchesAgain() {
        // Each tab gets a fresh search. The list is taken and its error shown while offline; the
        // image tap comes after the property is restored, so the retry reaches the sites. Only tab
        // 9 finds a match for "Or", and the others end on the no-data text.
        for (int position = 5; position <= 9; position++) {
            SearchActivity search = open("Or");
            int at = position;
            RecyclerView list = offline(() -> {
                RecyclerView shown = list(page(search, at));
                Sites.await(() -> text(shown).contains("加载错误...."));
                return shown;
            });
            image(list).performClick();
            // The retry first shows 检索中...; once that is gone, the second result is in.
            Sites.await(() -> !text(list).contains("检索中..."));
            assertTrue(position + ": " + text(list), position == 9 ? text(list).contains("Moby Dick; Or, The Whale")
                    : text(list).contains("无数据...."));
        }
    }

    @Test
    public void aFailedLinkRequestShowsTheParseErrorInTheDialog() {
        // Only tabs 7 to 9 resolve links through a dialog. Tab 9 is searched with "Whale" and
        // lists one row; the others are searched with "三体" and list two.
        for (int position = 7; position <= 9; position++) {
            View row = row(page(open(position == 9 ? "Whale" : "三体"), position), 0, position == 9 ? 1 : 2);
            offline(() -> {
                row.performClick();
                Sites.await(() -> text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("解析下载链接失败"));
                return null;
            });
            // This is read after offline has returned, so the dialog still shows the error with
            // the sites reachable again. The expected text is the title, the close button and the
            // message, in view order.
            assertEquals("下载链接\n关闭\n解析下载链接失败\n", text(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        }
    }

    /** Runs step with the stand-in sites out of reach (every request fails). */
    static <T> T offline(java.util.function.Supplier<T> step) {
        // The old value is kept so that finally puts it back even when step throws.
        String base = System.getProperty("kindle.sites");
        System.setProperty("kindle.sites", "http://127.0.0.1:1");
        try {
            return step.get();
        } finally {
            System.setProperty("kindle.sites", base);
        }
    }

    /** Selects the tab at position as a user would and returns its page once it is shown. */
    static Fragment page(SearchActivity search, int position) {
        TabLayout tabs = search.findViewById(R.id.search_tab);
        tabs.getTabAt(position).select();
        // A one-slot array, because the lambda cannot assign a local variable.
        Fragment[] page = new Fragment[1];
        // Waits until the pager holds the page under the tag "f" plus its position and that page
        // is resumed, so a page still being created is never returned.
        Sites.await(() -> (page[0] = search.getSupportFragmentManager().findFragmentByTag("f" + position)) != null
                && page[0].isResumed());
        return page[0];
    }

    static RecyclerView list(Fragment page) {
        // The tabs use two fragment kinds: a BaseFragment exposes resultList, and any other page
        // is cast to SearchFragment, so a third kind would throw ClassCastException.
        return page instanceof BaseFragment ? ((BaseFragment) page).resultList : ((SearchFragment) page).recyclerView;
    }

    /** The clickable part of row position, once the page lists count rows. */
    static View row(Fragment page, int position, int count) {
        return row(list(page), position, count);
    }

    static int rows(RecyclerView list) {
        // Counts the adapter's data rather than the laid-out children, so rows scrolled out of
        // view still count.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Link row position of the 下载链接 dialog, once it lists count links. */
    static View link(int position, int count) {
        // A dialog from an earlier tap can still be the latest one, so the wait also requires its
        // text to start with the 下载链接 title.
        Sites.await(() -> ShadowDialog.getLatestDialog() != null
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).startsWith("下载链接"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView links = dialog.findViewById(R.id.list);
        return row(links, position, count);
    }

    static View row(RecyclerView list, int position, int count) {
        // Both parts are needed: the count rules out a partial list, and the view-holder check
        // waits for layout. If the list settles at any other count, the wait ends in a timeout.
        Sites.await(() -> rows(list) == count && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.onClick);
    }
}
