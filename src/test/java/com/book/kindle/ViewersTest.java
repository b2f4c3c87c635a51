/*
 * Opens the viewer screens directly with open and checks them against the local sites. Covered are
 * the web page screen and its menu, the picture screen's save button, the Douban tag and review
 * tabs of MainActivity with their paging and pull to refresh, and the WebDAV file screen. Expected
 * content is fetched through HttpUtils.client, the app's shared client, so it matches what the app
 * itself received. Failure cases point kindle.sites at port 1 of the local host or give a refused
 * account. Waits go through Sites.await.
 */
package com.book.kindle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.book.kindle.ui.activitys.BookListActivity;
import com.book.kindle.ui.activitys.PictureActivity;
import com.book.kindle.ui.activitys.SearchActivity;
import com.book.kindle.ui.activitys.WebDavActivity;
import com.book.kindle.ui.activitys.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

import app.kindle.helper.HttpUtils;
import dav.DavAuthenticator;
import okhttp3.Request;

/** Viewers (web page, picture), Douban tags and best reviews, and the WebDAV screen, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ViewersTest {
    /**
     * Address of one tag page, used both as a page to open and as the extra that a tag row must
     * send.
     */
    static final String TAG = "https://book.douban.com/tag/小说";

    @Before
    public void setUp() {
        Sites.start();
        MainTest.grant();
    }

    @Test
    public void aWebPageShowsItsTitleAndUrlAndTheMenuActsOnIt() throws Exception {
        WebViewActivity web = open(WebViewActivity.class, new Intent().putExtra("url", TAG));
        Toolbar toolbar = web.findViewById(R.id.toolbar);
        // Until a title arrives, the bar shows 加载中 with the address as its subtitle.
        assertEquals("加载中", toolbar.getTitle().toString());
        assertEquals(TAG, toolbar.getSubtitle().toString());
        WebView view = web.webFragment.webView;
        // Robolectric's WebView loads nothing, so the test fetches the page itself, takes its
        // title with jsoup and passes it to the screen's chrome client, as a loaded page would.
        String page = org.jsoup.Jsoup.parse(get(TAG)).title();
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, page);
        assertEquals("豆瓣图书标签: 小说", toolbar.getTitle().toString());
        assertEquals(TAG, toolbar.getSubtitle().toString());

        shadowOf(web).clickMenuItem(R.id.menu_refresh);
        // Refresh reloads the same view once instead of opening a new one.
        assertEquals(1, shadowOf(view).getReloadInvocations());
        shadowOf(web).clickMenuItem(R.id.menu_share);
        Intent share = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the WebView's title, a newline and the address.
        assertEquals(view.getTitle() + "\n" + TAG, share.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(web).clickMenuItem(R.id.menu_copy_link);
        ClipboardManager clipboard = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(TAG, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制链接", ShadowToast.getTextOfLatestToast());
        shadowOf(web).clickMenuItem(R.id.menu_open_browser);
        assertEquals(TAG, shadowOf(web).getNextStartedActivity().getDataString());
        shadowOf(web).clickMenuItem(R.id.menu_exit);
        assertTrue(web.isFinishing());

        // A second screen is needed because the first is finishing. Its toolbar's navigation
        // button must finish it, and so must the same button on the book list and WebDAV screens.
        WebViewActivity again = open(WebViewActivity.class, new Intent().putExtra("url", TAG));
        SearchScreenTest.navigationButton(again.findViewById(R.id.toolbar)).performClick();
        assertTrue(again.isFinishing());
        for (AppCompatActivity screen : new AppCompatActivity[] {open(BookListActivity.class, new Intent().putExtra("URL", TAG)),
                open(WebDavActivity.class, new Intent())}) {
            SearchScreenTest.navigationButton(screen.findViewById(R.id.toolbar)).performClick();
            assertTrue(screen.isFinishing());
        }
        // The WebDAV screen's first listing ends here, not in the next test.
        Sites.await(() -> !app.dav.ui.ActivityResultDispatcher.refreshLayout.isRefreshing());
    }

    @Test
    public void aRecreatedWebScreenKeepsOnePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", TAG);
        org.robolectric.android.controller.ActivityController<WebViewActivity> screen =
                Robolectric.buildActivity(WebViewActivity.class, intent).setup().visible();
        // recreate runs a configuration change; one remaining fragment, with TAG still its last
        // loaded address, shows the page was not added twice.
        screen.recreate();
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().size());
        assertEquals(TAG, shadowOf(screen.get().webFragment.webView).getLastLoadedUrl());
    }

    @Test
    public void aLocalFileHidesTheBar() {
        // An address under android_asset counts as a local file, so the bar is hidden.
        WebViewActivity web = open(WebViewActivity.class, new Intent().putExtra("url", "file:///android_asset/game/index.html"));
        assertFalse(web.getSupportActionBar().isShowing());
    }

    @Test
    public void theSaveButtonWritesThePictureToDownloadsOrSaysItFailed() throws Exception {
        // a wallpaper as 必应壁纸 links it: Glide loads it through the app's client, decodes and saves it
        String url = "http://s.cn.bing.net/th?id=OHR.TeaFields_ZH-CN0011_1920x1080.jpg&rf=LaDigue_1920x1080.jpg&pid=hp";
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        PictureActivity picture = open(PictureActivity.class, new Intent().putExtra("url", url));
        // Waits until the image has been decoded into a BitmapDrawable, so the save acts on a
        // loaded bitmap.
        Sites.await(() -> picture.photoView.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        picture.saveButton.performClick();
        Sites.await(() -> "图片保存到相册成功".equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = downloads.listFiles();
        assertEquals(1, saved.length);
        // Exactly one file, named content_ plus digits and .png, whose bytes must equal the bytes
        // the client downloads from the same address.
        assertTrue(saved[0].getName().matches("content_[0-9]+\\.png"));
        assertEquals(java.util.Arrays.toString(bytes(url)), java.util.Arrays.toString(Files.readAllBytes(saved[0].toPath())));

        saved[0].delete();
        downloads.delete();
        // storage the app may not write (as Downloads under scoped storage)
        Files.createSymbolicLink(downloads.toPath(), java.nio.file.Paths.get("/proc/self"));
        picture.saveButton.performClick();
        Sites.await(() -> "图片保存到相册失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aTagOpensItsBooksByPageAndABookSearches() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        // MainTest.tab finds the tab by its label; pages[1] has a view only after the switch.
        MainTest.tab(main, "分类").performClick();
        Sites.await(() -> main.pages[1].getView() != null);
        RecyclerView tags = main.pages[1].getView().findViewById(R.id.list);
        View row = row(tags, 0);
        assertEquals("小说\n数量(22)\n", SearchScreenTest.text(row));
        // Seven tags in all; the first shows its name and a count of 22.
        assertEquals(7, tags.getAdapter().getItemCount());
        // Earlier starts are cleared so that the next started intent is the one from this tap.
        shadowOf(main).clearNextStartedActivities();
        row.performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(TAG, list.getStringExtra("URL"));

        BookListActivity books = open(BookListActivity.class, list);
        assertEquals("小说", MainTest.title(books));
        RecyclerView rows = books.findViewById(R.id.list);
        // The first book row is read before the count reaches the page size of 20.
        assertEquals("红楼梦\n一部百科全书式的长篇小说。\n[清] 曹雪芹 / 人民文学出版社 / 1996\n", SearchScreenTest.text(row(rows, 0)));
        Sites.await(() -> rows.getAdapter().getItemCount() == 20);
        rows.smoothScrollToPosition(19);
        // Advancing the looper clock by three seconds lets the smooth scroll finish at the end of
        // the list, where the next page adds the last two of the 22 books.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Sites.await(() -> rows.getAdapter().getItemCount() == 22);
        rows.scrollToPosition(21);
        // Index 21 is the last of 22 books; tapping it starts a search for its title through the
        // "Name" extra.
        row(rows, 21).performClick();
        assertEquals("傲慢与偏见", search(books));
        pull(books.findViewById(R.id.srl));
        // A pull reloads from the first page, so the count falls back from 22 to 20.
        Sites.await(() -> rows.getAdapter().getItemCount() == 20);
    }

    @Test
    public void aReviewOpensInFullAndItsBookSearches() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        MainTest.tab(main, "书评").performClick();
        Sites.await(() -> main.pages[2].getView() != null);
        RecyclerView reviews = main.pages[2].getView().findViewById(R.id.list);
        View row = row(reviews, 0);
        assertEquals("阿北\n2024-03-02 09:15:00\n读红楼梦的第十年\n每次重读都看见不同的人。\n红楼梦\n"
                + "https://book.douban.com/subject/1007305/\n", SearchScreenTest.text(row));
        row.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet fills in after its own request, so the wait is on the review title at its top.
        Sites.await(() -> SearchScreenTest.text(sheet.getWindow().getDecorView()).startsWith("读红楼梦的第十年"));
        assertEquals("读红楼梦的第十年\n每次重读都看见不同的人。\n\n少年时看宝黛，中年时看凤姐。\n\n\n",
                SearchScreenTest.text(sheet.getWindow().getDecorView()));
        shadowOf(main).clearNextStartedActivities();
        HomeTest.find(sheet.getWindow().getDecorView(), "读红楼梦的第十年").performClick();
        assertEquals("https://book.douban.com/subject/1007305/", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        // onClick1 is the book part of the row; it searches for the book title instead of opening
        // the review.
        row.findViewById(R.id.onClick1).performClick();
        assertEquals("红楼梦", search(main));

        pull(main.pages[2].getView().findViewById(R.id.srl));
        // After a pull the list reloads; with the default data it holds three reviews, and a
        // laid-out row 2 shows that the last one is bound.
        Sites.await(() -> reviews.getAdapter().getItemCount() == 3 && row(reviews, 2) != null);
    }

    @Test
    public void theReviewListPagesByTwentyToItsEnd() throws Exception {
        // Starts from douban_tags.json under stubs and replaces only its reviews array with 45
        // made entries.
        org.json.JSONObject douban = new org.json.JSONObject(Files.readString(java.nio.file.Paths.get("stubs/sites/data/douban_tags.json")));
        org.json.JSONArray made = new org.json.JSONArray();
        for (int i = 0; i < 45; i++) {
            made.put(new org.json.JSONObject().put("id", String.valueOf(16000000 + i)).put("user", "读者" + i)
                    .put("time", "2024-04-01 08:00:00").put("book", "1007305").put("title", "书评" + i)
                    .put("short", "第" + i + "篇。").put("full", "<p>第" + i + "篇。</p>"));
        }
        // 45 = 20 + 20 + 5, so the list needs two scrolls to the end: one for the second page and
        // one for the short third page.
        DailyPagesTest.data("douban_tags.json", douban.put("reviews", made).toString());
        try {
            MainActivity main = open(MainActivity.class, new Intent());
            MainTest.tab(main, "书评").performClick();
            Sites.await(() -> main.pages[2].getView() != null);
            RecyclerView reviews = main.pages[2].getView().findViewById(R.id.list);
            Sites.await(() -> reviews.getAdapter().getItemCount() == 20);
            ListsPagesTest.scrollToEnd(reviews);
            Sites.await(() -> reviews.getAdapter().getItemCount() == 40);
            ListsPagesTest.scrollToEnd(reviews);
            Sites.await(() -> reviews.getAdapter().getItemCount() == 45);
            java.util.List<?> rows = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) reviews.getAdapter()).getData();
            // Entry i must sit at index i with 书评i in its detail field, so the pages arrive in
            // order, with no row repeated or lost.
            for (int i = 0; i < 45; i++) {
                assertEquals("书评" + i, ((app.click.ContentHelper) rows.get(i)).detail);
            }
        } finally {
            // Clearing kindle.sites.data in finally keeps the made reviews from reaching later
            // tests.
            System.clearProperty("kindle.sites.data");
        }
    }

    @Test
    public void theWebDavScreenListsFoldersAndFilesOpensAFolderAndRelists() throws Exception {
        // The account lives in static fields; they are set before the screen opens and stay set
        // after the test.
        DavAuthenticator.user = "reader@example.com";
        DavAuthenticator.password = "app-pass-2046";
        WebDavActivity dav = open(WebDavActivity.class, new Intent());
        RecyclerView files = dav.findViewById(R.id.list);
        // Each entry is a name line followed by its kind; the root holds two folders, then two
        // files.
        String root = "小说\n文件夹\n科普\n文件夹\n红楼梦.mobi\n文件\nreadme.txt\n文件\n";
        Sites.await(() -> SearchScreenTest.text(files).equals(root));
        // Row 0 is the 小说 folder, and its listing replaces the root's.
        row(files, 0).performClick();
        Sites.await(() -> SearchScreenTest.text(files).equals("三体.epub\n文件\n活着.epub\n文件\n短篇\n文件夹\n"));
        // The pull lists the root again, not the opened folder.
        pull(dav.findViewById(R.id.re));
        Sites.await(() -> SearchScreenTest.text(files).equals(root));
    }

    @Test
    public void aRefusedOrMissingWebDavAccountSaysLoadError() {
        // A wrong password and a null one must both end in the same toast.
        for (String password : new String[] {"wrong", null}) {
            DavAuthenticator.user = "reader@example.com";
            DavAuthenticator.password = password;
            // The toast record is reset on each pass, so a toast from the previous pass cannot
            // satisfy the wait.
            ShadowToast.reset();
            WebDavActivity dav = open(WebDavActivity.class, new Intent());
            Sites.await(() -> "加载错误".equals(ShadowToast.getTextOfLatestToast()));
            // After the failure the refresh spinner has stopped and the list is empty.
            assertFalse(((SwipeRefreshLayout) dav.findViewById(R.id.re)).isRefreshing());
            assertEquals(0, ((RecyclerView) dav.findViewById(R.id.list)).getAdapter().getItemCount());
        }
    }

    @Test
    public void aFailedReviewPageSaysLoadError() {
        String base = System.getProperty("kindle.sites");
        // The same property swap as SearchTabsTest.offline, written inline; the old value is put
        // back in finally.
        System.setProperty("kindle.sites", "http://127.0.0.1:1");
        try {
            MainActivity main = open(MainActivity.class, new Intent());
            MainTest.tab(main, "书评").performClick();
            Sites.await(() -> "加载错误....".equals(ShadowToast.getTextOfLatestToast()));
            // The reviews fragment is found by type among the manager's fragments; get throws
            // NoSuchElementException when none matches.
            app.ui.settings.HitokotoCallback reviews = (app.ui.settings.HitokotoCallback) main.getSupportFragmentManager()
                    .getFragments().stream().filter(f -> f instanceof app.ui.settings.HitokotoCallback).findFirst().get();
            assertFalse(reviews.refreshLayout.isRefreshing());
        } finally {
            System.setProperty("kindle.sites", base);
        }
    }

    static <T extends AppCompatActivity> T open(Class<T> type, Intent intent) {
        // setClass gives the intent its component, so callers may pass an empty Intent.
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    static View row(RecyclerView list, int position) {
        // Waits for the holder at position to be laid out; a row off screen needs a scroll first,
        // as the paging test does with scrollToPosition.
        Sites.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String search(android.app.Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // The started screen must be SearchActivity; its search text travels in the "Name" extra.
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("Name");
    }

    /** A pull on the list: its refresh listener runs. */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        // mListener is the private field that holds the listener set on SwipeRefreshLayout.
        // Calling onRefresh directly skips the gesture and the spinner. A layout with no listener
        // yields null here and then a NullPointerException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    static String get(String url) throws Exception {
        // Decodes the body as UTF-8 whatever charset the response declares.
        return new String(bytes(url), "UTF-8");
    }

    static byte[] bytes(String url) throws Exception {
        // A blocking call on the calling thread; the whole body is read into memory.
        return HttpUtils.client.newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }
}
