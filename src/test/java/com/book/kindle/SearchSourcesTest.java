/*
 * Robolectric tests for the search tabs at positions 0, 3 and 4 of SearchActivity, plus one test
 * that sends a title containing plus signs to six tabs. The tab at position 0 loads in a WebView.
 * Its tests therefore fetch the same URL with the app's HTTP client through page and pass the body
 * to onResultCallback, while the other tabs fill their lists from their own requests and are
 * waited on. Dialogs and sheets are read from ShadowDialog's latest dialog as flattened text.
 * open, openedUrl and text come from SearchScreenTest, while tab and row here take a plain
 * Fragment and RecyclerView.
 */
package com.book.kindle;

import static com.book.kindle.SearchScreenTest.open;
import static com.book.kindle.SearchScreenTest.openedUrl;
import static com.book.kindle.SearchScreenTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.book.kindle.ui.activitys.PictureActivity;
import com.book.kindle.ui.activitys.SearchActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;

import app.kindle.helper.HttpUtils;
import app.search.DoubanInfoFragment;
import app.search.BaseFragment;
import app.search.DoubanSearchFragment;
import okhttp3.Request;

/** The 豆瓣, 鸠摩搜书 and 安娜的档案 search tabs against the stand-in sites. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchSourcesTest {

    @Before
    public void setUp() {
        // Runs before every test, ahead of any activity being built.
        Sites.start();
    }

    @Test
    public void doubanListsThePageAndARowOpensDetailsAndShortComments() throws Exception {
        SearchActivity search = open("活着");
        DoubanSearchFragment tab = (DoubanSearchFragment) tab(search, 0);
        // Instead of waiting on the WebView, the page is fetched synchronously and handed over
        // with status 200.
        tab.onResultCallback(200, page("https://search.douban.com/book/subject_search?search_text=活着&cat=1001"));
        // Row 0 shows title, rating, publication line and a prompt for more, each label followed
        // by its value.
        View row = row(tab.recyclerView, 0);
        assertEquals("书名:\n活着\n评分:\n9.4\n信息:\n余华 / 作家出版社 / 2012\n更多:\n点击查看更多\n", text(row));

        // The cover is a separate click target: it starts PictureActivity with the image URL and
        // does not open the sheet.
        tab.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cover).performClick();
        Intent picture = shadowOf(search).getNextStartedActivity();
        assertEquals(PictureActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals("https://img2.doubanio.com/view/subject/s/public/s29053580.jpg", picture.getStringExtra("url"));

        // A click on the row body opens a bottom sheet whose details load later; the wait ends
        // once the contents section appears.
        row.performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Sites.await(() -> text(sheet).contains("目录:"));
        View box = sheet.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        // Half the box must show: the parent's height minus the box's top equals half the box's
        // height. For example, a box 1000 pixels tall would have 500 pixels visible above the
        // bottom.
        assertEquals("half the sheet shows", box.getHeight() / 2, ((View) box.getParent()).getHeight() - box.getTop());
        assertTrue(text(sheet), text(sheet).startsWith("详情\n短评\n内容简介:\n《活着》讲述了农村人福贵悲惨的人生遭遇。\n\n\n"
                + "作者介绍:\n余华，1960年4月3日生于浙江杭州，当代作家。\n\n\n目录:\n\t\t中文版自序 \n日文版自序 \n活着\n"));
        ((TabLayout) sheet.findViewById(R.id.tab)).getTabAt(1).select();
        // Selecting the sheet's second tab loads the short comments; the wait is for text from the
        // first comment.
        Sites.await(() -> text(sheet).contains("看哭了。"));
        // Each comment lists name, date, text and its vote line.
        assertTrue(text(sheet), text(sheet).contains("阿福\n2019-05-01\n少年去游荡，中年想掘藏，老年做和尚。\n有用 \n120 有用\n"));
    }

    @Test
    public void doubanShowsPlaceholdersForABookWithoutIntroductionOrComments() throws Exception {
        SearchActivity search = open("三体");
        DoubanSearchFragment tab = (DoubanSearchFragment) tab(search, 0);
        // The first result has an introduction but no contents, so the contents section shows the
        // no-information placeholder.
        tab.onResultCallback(200, page("https://search.douban.com/book/subject_search?search_text=三体&cat=1001"));
        row(tab.recyclerView, 0).performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Sites.await(() -> text(sheet).contains("目录:"));
        assertTrue(text(sheet), text(sheet).contains("作者介绍:\n刘慈欣，中国科幻作家。\n\n\n目录:\n\t\t暂无信息\n"));
        ((TabLayout) sheet.findViewById(R.id.tab)).getTabAt(1).select();
        // With no comments, the comments tab shows its empty placeholder instead of a list.
        Sites.await(() -> text(sheet).contains("暂无短评"));

        // The second result has no introduction, author text or contents, so all three
        // placeholders appear, and the contents one ends with an extra period.
        row(tab.recyclerView, 1).performClick();
        View other = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Sites.await(() -> text(other).contains("目录:"));
        assertTrue(text(other), text(other).contains("内容简介:\n\t\t暂无简介\n作者介绍:\n\t\t暂无信息\n目录:\n\t\t暂无信息.\n"));
    }

    @Test
    public void doubanShowsNoDataForAnEmptyPageAndTheErrorForAFailedOne() throws Exception {
        DoubanSearchFragment tab = (DoubanSearchFragment) tab(open("不存在的书"), 0);
        // An empty results page leaves the no-data placeholder. A second call with status 500 and
        // an empty body switches the same fragment to the error text.
        tab.onResultCallback(200, page("https://search.douban.com/book/subject_search?search_text=不存在的书&cat=1001"));
        assertTrue(text(tab.recyclerView).contains("无数据...."));
        tab.onResultCallback(500, "");
        assertTrue(text(tab.recyclerView).contains("加载错误...."));
    }

    @Test
    public void aSheetStillOpenWhenTheScreenIsRecreatedComesBackWithItsBook() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("Name", "活着");
        // The controller is kept so the activity can be recreated later; open returns only the
        // activity.
        ActivityController<SearchActivity> screen = Robolectric.buildActivity(SearchActivity.class, intent).setup().visible();
        DoubanSearchFragment tab = (DoubanSearchFragment) tab(screen.get(), 0);
        tab.onResultCallback(200, page("https://search.douban.com/book/subject_search?search_text=活着&cat=1001"));
        row(tab.recyclerView, 0).performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Both tabs have their reply before the turn: Robolectric keeps the sheet's window after the old
        // screen is destroyed (a device closes it), so a later reply would be drawn for that screen.
        Sites.await(() -> text(sheet).contains("目录:") && text(sheet).contains("看哭了。"));
        // recreate destroys and rebuilds the activity from saved state, so the restored sheet
        // fragment must show its book without a new click.
        screen.recreate();
        // The restored DoubanInfoFragment is looked up among the new activity's fragments; get()
        // throws if none was restored.
        Fragment info = screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DoubanInfoFragment).findFirst().get();
        Sites.await(() -> info.getView() != null && text(info.getView()).contains("目录:"));
        assertTrue(text(info.getView()), text(info.getView()).startsWith("内容简介:\n《活着》讲述了农村人福贵悲惨的人生遭遇。"));
    }

    @Test
    public void aTitleWithPlusSignsReachesEachSourceWhole() throws Exception {
        // The paths are relative to the working directory, so the test has to run from the project
        // root.
        String books = Files.readString(Paths.get("stubs/sites/data/books.json"));
        String files = Files.readString(Paths.get("stubs/sites/data/files.json"));
        // Each replaceFirst on the opening bracket inserts a new first entry into a JSON array.
        // All the inserted entries share the id 25708312, so the title appears in every data file.
        DailyPagesTest.data("books.json", books.replaceFirst("\\[", "[{\"id\": \"25708312\", \"title\": \"C++ Primer\","
                + " \"author\": \"Stanley B. Lippman\", \"year\": \"2013\", \"rating\": \"9.1\", \"pic\": \"https://img.example/c.jpg\"},"));
        DailyPagesTest.data("files.json", files.replaceFirst("\\[", "[{\"id\": \"25708312\", \"extension\": \"pdf\", \"filesize\": \"2097152\","
                + " \"publisher\": \"电子工业出版社\", \"md5\": \"c0ffee00c0ffee00c0ffee00c0ffee00\", \"ipfs_cid\": \"bafyc\"},"));
        String novels = Files.readString(Paths.get("stubs/sites/data/xiaxs.json"));
        // The novel data is a JSON object, so the entry is inserted after its opening brace, keyed
        // by the same id.
        DailyPagesTest.data("xiaxs.json", novels.replaceFirst("\\{", "{\"25708312\": [\"编程\", \"第1章\"],"));
        try {
            SearchActivity search = open("C++ Primer");
            DoubanSearchFragment douban = (DoubanSearchFragment) tab(search, 0);
            // Fetching the exact URL the WebView last loaded checks how the tab itself encoded the
            // plus signs.
            douban.onResultCallback(200, page(shadowOf(douban.webView).getLastLoadedUrl()));
            // Each of these positions must list the title with both plus signs, which would be
            // lost if a plus were read as a space in a query string.
            for (int position : new int[] {0, 1, 4, 5, 6, 8}) {
                RecyclerView list = SearchTabsTest.list(tab(search, position));
                Sites.await(() -> text(list).contains("C++ Primer"));
            }
        } finally {
            System.clearProperty("kindle.sites.data");
        }
    }

    @Test
    public void jiumoListsEachSourcesBooksAndALinkOpens() {
        SearchActivity search = open("三体");
        BaseFragment tab = (BaseFragment) tab(search, 3);
        // Four results, from several sources, must arrive before any row is read.
        Sites.await(() -> tab.adapter.getData().size() == 4);
        // Row 1 shows a name with its file extension, then source, author and size in bytes joined
        // by slashes, then the download link.
        View row = row(tab.resultList, 1);
        assertEquals("名称:\n三体Ⅱ：黑暗森林.azw3\nZ-Library / 刘慈欣 / 1363148 B\n下载:\n"
                + "https://z-lib.io/md5/1f2e3d4c5b6a79880716253443526170\n", text(row));
        row.performClick();
        // The click starts WebViewActivity with the row's own download link.
        assertEquals("https://z-lib.io/md5/1f2e3d4c5b6a79880716253443526170", openedUrl(search));
    }

    @Test
    public void jiumoShowsNoDataForAnUnknownTitleAndTheErrorWithoutAKey() {
        BaseFragment none = (BaseFragment) tab(open("不存在的书"), 3);
        Sites.await(() -> text(none.resultList).contains("无数据...."));
        // An empty query ends in the error text, not the no-data text.
        BaseFragment empty = (BaseFragment) tab(open(""), 3);
        Sites.await(() -> text(empty.resultList).contains("加载错误...."));
    }

    @Test
    public void annaListsTheMatchesAndARowOpensTheBooksLinks() {
        SearchActivity search = open("三体");
        BaseFragment tab = (BaseFragment) tab(search, 4);
        // Row 0 joins format, size in bytes and publisher into its description line.
        Sites.await(() -> tab.adapter.getData().size() == 2);
        View row = row(tab.resultList, 0);
        assertEquals("名称:\n三体\n描述:\nmobi, 1048576 B, 重庆出版社\n作者:\n刘慈欣\n链接:\n"
                + "https://annas-archive.org/md5/0a1b2c3d4e5f60718293a4b5c6d7e8f9\n", text(row));
        row.performClick();
        // A row click opens a dialog that loads the book's links. The wait needs two items and the
        // second one bound, so both link names are in the text.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView links = dialog.findViewById(R.id.list);
        Sites.await(() -> links.getAdapter().getItemCount() == 2 && links.findViewHolderForAdapterPosition(1) != null);
        assertTrue(text(dialog.getWindow().getDecorView()), text(dialog.getWindow().getDecorView())
                .startsWith("下载链接\n关闭\nIPFS\nLibgen.li\n"));
        // The first link opens in WebViewActivity.
        row(links, 0).performClick();
        assertEquals("https://ipfs.io/ipfs/bafykbzacesanti2567698", openedUrl(search));
    }

    @Test
    public void annaShowsNoDataForAnUnknownTitleAndTheLinkErrorWhenTheBookPageFails() {
        BaseFragment none = (BaseFragment) tab(open("不存在的书"), 4);
        Sites.await(() -> text(none.resultList).contains("无数据...."));
        BaseFragment tab = (BaseFragment) tab(open("活着"), 4);
        // The row is listed before the address is broken, so only the request made on click fails.
        Sites.await(() -> tab.adapter.getData().size() == 1);
        String base = System.getProperty("kindle.sites");
        System.setProperty("kindle.sites", "http://127.0.0.1:1");
        try {
            row(tab.resultList, 0).performClick();
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            // The dialog shows that parsing the download links failed instead of listing any.
            Sites.await(() -> text(dialog).contains("解析下载链接失败"));
        } finally {
            System.setProperty("kindle.sites", base);
        }
    }

    @Test
    public void aFailedJiumoOrAnnaSearchShowsTheErrorAndATapOnItsImageSearchesAgain() {
        String base = System.getProperty("kindle.sites");
        System.setProperty("kindle.sites", "http://127.0.0.1:1");
        BaseFragment[] tabs = new BaseFragment[2];
        try {
            SearchActivity search = open("三体");
            tabs[0] = (BaseFragment) tab(search, 3);
            tabs[1] = (BaseFragment) tab(search, 4);
            // Both tabs are selected while the address is broken, and one wait covers both error
            // views.
            Sites.await(() -> text(tabs[0].resultList).contains("加载错误....") && text(tabs[1].resultList).contains("加载错误...."));
        } finally {
            System.setProperty("kindle.sites", base);
        }
        for (BaseFragment tab : tabs) {
            // With the address restored, the image in the error view starts a new search; any
            // non-empty list passes, and its first row must contain the query.
            SearchScreenTest.image(tab.resultList).performClick();
            Sites.await(() -> tab.adapter.getData().size() > 0);
            assertTrue(text(row(tab.resultList, 0)).contains("三体"));
        }
    }

    /** Selects the tab at position as a user would and returns its page once it is shown. */
    static Fragment tab(SearchActivity search, int position) {
        ((TabLayout) search.findViewById(R.id.search_tab)).getTabAt(position).select();
        // The one-element array lets the lambda store its match, and isResumed ensures the page is
        // active before it is returned.
        Fragment[] page = new Fragment[1];
        Sites.await(() -> (page[0] = search.getSupportFragmentManager().findFragmentByTag("f" + position)) != null
                && page[0].isResumed());
        // Returned uncast, so the helper also serves pages that are not SearchFragment.
        return page[0];
    }

    static View row(RecyclerView list, int position) {
        // Waits until the position is bound, then returns the item's onClick child.
        Sites.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.onClick);
    }

    /** The page a WebView would load, from the stand-in. */
    static String page(String url) throws Exception {
        // A blocking call on the app's shared client; the whole body is read as a string whatever
        // the status.
        return HttpUtils.client.newCall(new Request.Builder().url(url).build()).execute().body().string();
    }
}
