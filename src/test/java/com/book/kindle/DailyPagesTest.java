/*
 * Robolectric tests for the daily pages that home opens by their Chinese names in
 * FragmentRootActivity (list on the left, detail in a second screen or a right pane on wide
 * screens) or FragmentRootRightActivity. Tests write JSON data files for the local sites before
 * opening a page, so the first load reads them, and rewrite them to change later replies. They
 * wait on the fragments' public fields with Sites.await and drive the pages with row clicks,
 * flings to the list end for paging, and pull, which calls the refresh listener. The helpers at
 * the end build the data, find rows and read visible text.
 */
package com.book.kindle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.book.kindle.ui.tools.activitys.FragmentRootActivity;
import com.book.kindle.ui.tools.activitys.FragmentRootRightActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;

import app.news.AcrosticFragment;
import app.news.GutenbergSearchFragment;
import app.news.NiceStoryFragment;
import app.news.OneWordFragment;
import app.news.TodayOneWordFragment;
import app.news.ZhihuDailyFragment;
import pages.DailyFragment;

/** Daily pages (知乎日报, 美文, 一言, 每日一文, 藏头诗), opened by name as home opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DailyPagesTest {

    @Before
    public void setUp() {
        Sites.start();
    }

    @After
    public void tearDown() {
        // Clearing it makes the next test's data call copy a fresh set of data files.
        System.clearProperty("kindle.sites.data");
    }

    // ---- 知乎日报 ----

    @Test
    public void zhihuListsTodayAndYesterdayLoadsOlderDaysRefreshesAndOpensAStory() throws Exception {
        // Three stories, each with an image; every day the site returns the same three.
        data("zhihu.json", "[" + story(1) + "," + story(2) + "," + story(3) + "]");
        String days = day(0) + "\n标题1\n提示1\n标题2\n提示2\n标题3\n提示3\n" + day(-1) + "\n标题1\n提示1\n标题2\n提示2\n标题3\n提示3\n";
        FragmentRootActivity root = open(FragmentRootActivity.class, "知乎日报");
        ZhihuDailyFragment page = (ZhihuDailyFragment) page(root, R.id.main_left);
        // Eight items are today's and yesterday's date headers plus three stories under each.
        Sites.await(() -> page.items.size() == 8 && !page.mSwipeRefreshLayout.isRefreshing());
        assertEquals(days, text(page.mRecyclerView, 8));

        fling(page.mRecyclerView);
        // A fling to the end adds one older day: one header plus three stories, 8 + 4 = 12.
        Sites.await(() -> page.items.size() == 12);
        // Item 8 is the new header, two days before today.
        assertEquals(day(-2), page.items.get(8).date);

        pull(page.mSwipeRefreshLayout);
        // the emptied list can still be scrolled before the reply comes
        page.mRecyclerView.scrollBy(0, -600);
        Sites.await(() -> page.items.size() == 8 && !page.mSwipeRefreshLayout.isRefreshing());
        assertEquals(days, text(page.mRecyclerView, 8));

        // Row 0 is today's header, so row 1 is story 1; the click goes to the card view inside the
        // row.
        row(page.mRecyclerView, 1).findViewById(R.id.car).performClick();
        String url = "https://daily.zhihu.com/story/1";
        // Checks that the detail screen was started with the page name and the story URL as data,
        // then opens it.
        FragmentRootRightActivity detail = started(root, "知乎日报", url);
        assertEquals("日报详情", MainTest.title(detail));
        DailyFragment web = (DailyFragment) page(detail, R.id.main);
        assertEquals(url, shadowOf(web.webView).getLastLoadedUrl());
        // the page start shows the spinner over the hidden hint, its end stops it
        shadowOf(web.webView).getWebViewClient().onPageStarted(web.webView, url, null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(web.swipeRefresh.isRefreshing());
        assertEquals(View.GONE, web.loadingView.getVisibility());
        shadowOf(web.webView).getWebViewClient().onPageFinished(web.webView, url);
        assertTrue(!web.swipeRefresh.isRefreshing());
    }

    @Test
    public void aZhihuStoryWithoutAPictureShowsNoCover() throws Exception {
        // The second story has no image field, so its image stays null.
        data("zhihu.json", "[" + story(1) + ",{\"id\": \"2\", \"title\": \"标题2\", \"hint\": \"提示2\"}]");
        ZhihuDailyFragment page = (ZhihuDailyFragment) page(open(FragmentRootActivity.class, "知乎日报"), R.id.main_left);
        Sites.await(() -> page.items.size() == 8);
        fling(page.mRecyclerView);
        Sites.await(() -> page.items.size() == 12);
        // rows are read top to bottom, so lower rows reuse the views of pictured ones
        for (int i = 0; i < page.items.size(); i++) {
            android.widget.ImageView cover = row(page.mRecyclerView, i).findViewById(R.id.cover);
            // Rows with a picture wait for the cover to load; rows without one must show no
            // drawable even when they reuse a pictured row's views.
            if (page.items.get(i).image != null) {
                Sites.await(() -> cover.getDrawable() != null);
            } else {
                assertNull(page.items.get(i).title, cover.getDrawable());
            }
        }
    }

    @Test
    @Config(qualifiers = "w800dp-h600dp-xhdpi")
    public void zhihuTwoPanesOpenAStoryInTheRightPane() {
        FragmentRootActivity root = open(FragmentRootActivity.class, "知乎日报");
        ZhihuDailyFragment page = (ZhihuDailyFragment) page(root, R.id.main_left);
        DailyFragment right = (DailyFragment) page(root, R.id.main_right);
        // Before any story is picked, the right pane shows the hint to pick one on the left.
        assertEquals("点击左侧日报查看详情", ((TextView) right.loadingView).getText().toString());
        Sites.await(() -> page.items.size() == 8);
        row(page.mRecyclerView, 2).findViewById(R.id.car).performClick();
        // In two-pane mode the click loads the right pane in place and starts no activity.
        assertNull(shadowOf(root).getNextStartedActivity());
        assertEquals(page.items.get(2).url, shadowOf(right.webView).getLastLoadedUrl());
    }

    // ---- 美文 ----

    @Test
    public void oneHuShowsASayingListsArticlesByPageAndOpensOne() {
        FragmentRootActivity root = open(FragmentRootActivity.class, "美文");
        NiceStoryFragment page = (NiceStoryFragment) page(root, R.id.main_left);
        // The first page holds two articles; the saying is picked at random from two, so either is
        // accepted.
        Sites.await(() -> page.adapter.getData().size() == 2 && page.titleView.length() > 0);
        assertTrue(page.titleView.getText().toString(),
                List.of("生活不止眼前的苟且", "读书不觉已春深").contains(page.titleView.getText().toString()));
        // Row 0 reads title, excerpt, author, category and date, each on its own line.
        assertEquals("春雨\n窗外的雨下了一整夜，像是谁在低声读信。\n林夕\n散文\n2026-12-01\n", text(row(page.recyclerView, 0)));

        fling(page.recyclerView);
        // The second page brings the list to four.
        Sites.await(() -> page.adapter.getData().size() == 4 && !page.isLoading);
        pull(page.swipeRefreshLayout);
        Sites.await(() -> !page.isLoading);
        // A refresh goes back to the first page of two.
        assertEquals(2, page.adapter.getData().size());
        // a page that fails to load comes with the next scroll to the bottom
        SearchTabsTest.offline(() -> {
            fling(page.recyclerView);
            Sites.await(() -> !page.isLoading);
            return null;
        });
        // After the offline failure, the next fling loads the missing page; waiting on at least 3
        // covers the moment items arrive, and the assertion then pins the total at 4.
        fling(page.recyclerView);
        Sites.await(() -> page.adapter.getData().size() >= 3 && !page.isLoading);
        assertEquals(4, page.adapter.getData().size());
        pull(page.swipeRefreshLayout);
        Sites.await(() -> !page.isLoading);

        row(page.recyclerView, 1).performClick();
        // Row 1 is the second article of the first page; its URL is passed as the detail's data.
        FragmentRootRightActivity detail = started(root, "美文", "https://articles.example/post/old-bookshop.html");
        GutenbergSearchFragment story = (GutenbergSearchFragment) page(detail, R.id.main);
        Sites.await(() -> story.titleView.length() > 0);
        assertEquals("旧书店\n2026-12-02\n巷子尽头有一家旧书店，老板总在打盹。 书页里夹着前人的车票和一片枫叶。\n",
                text(story.swipeRefreshLayout));
    }

    @Test
    @Config(qualifiers = "w800dp-h600dp-xhdpi")
    public void oneHuTwoPanesOpenAnArticleInTheRightPane() {
        FragmentRootActivity root = open(FragmentRootActivity.class, "美文");
        NiceStoryFragment page = (NiceStoryFragment) page(root, R.id.main_left);
        GutenbergSearchFragment story = (GutenbergSearchFragment) page(root, R.id.main_right);
        Sites.await(() -> page.adapter.getData().size() == 2);
        row(page.recyclerView, 0).performClick();
        Sites.await(() -> story.titleView.length() > 0);
        assertEquals("春雨", story.titleView.getText().toString());
        assertNull(shadowOf(root).getNextStartedActivity());
    }

    // ---- 一言 ----

    @Test
    public void oneWordFillsTheFourCardsAndEachLabelAndThePullReloadThem() throws Exception {
        // Both files are written before the screen opens so its first load reads them.
        data("hitokoto.json", "[{\"hitokoto\": \"人生如逆旅\", \"type\": \"i\", \"from\": \"临江仙\", \"from_who\": \"苏轼\"}]");
        data("one_word.json", oneWord("A"));
        FragmentRootRightActivity screen = open(FragmentRootRightActivity.class, "一言");
        OneWordFragment page = (OneWordFragment) page(screen, R.id.main);
        // The nine card fields are joined in the order cards lists them.
        Sites.await(() -> cards(page).equals("人生如逆旅|诗词|临江仙|苏轼|毒A|骚A|歌名: 歌A|人A|热评: 评A"));

        data("hitokoto.json", "[{\"hitokoto\": \"生活不止眼前\", \"type\": \"f\", \"from\": \"网络\", \"from_who\": null}]");
        data("one_word.json", oneWord("B"));
        page.titleView.performClick();
        Sites.await(() -> page.htContent.getText().toString().equals("生活不止眼前"));
        // With from_who null, the source line shows only the "from" text.
        assertEquals("来自网络", page.timeView.getText().toString());
        assertEquals(View.GONE, page.pendingQuote.getVisibility());
        // STATE_NONE is the view whose click reloads the second card.
        page.STATE_NONE.performClick();
        Sites.await(() -> page.contentView.getText().toString().equals("毒B"));
        page.shSr.performClick();
        Sites.await(() -> page.shContent.getText().toString().equals("骚B"));
        page.musicSr.performClick();
        Sites.await(() -> page.musicContent.getText().toString().equals("热评: 评B"));

        data("one_word.json", oneWord("C"));
        pull(page.swipeRefresh);
        // Only the three lower cards are compared, because the pull does not change the quote
        // data.
        Sites.await(() -> cards(page).endsWith("毒C|骚C|歌名: 歌C|人C|热评: 评C"));
    }

    @Test
    public void failedRepliesShowTheirMessages() throws Exception {
        String base = System.getProperty("kindle.sites");
        // Nothing listens on port 1 of the loopback address, so every request fails to connect.
        System.setProperty("kindle.sites", "http://127.0.0.1:1");
        try {
            OneWordFragment page = (OneWordFragment) page(open(FragmentRootRightActivity.class, "一言"), R.id.main);
            // Each failing card shows the failure text; the other fields stay empty between the
            // separators.
            Sites.await(() -> cards(page).equals("获取失败....||||获取失败....|获取失败....|||获取失败...."));
            assertEquals(View.GONE, page.refreshLayout.getVisibility());
            ZhihuDailyFragment zhihu = (ZhihuDailyFragment) page(open(FragmentRootActivity.class, "知乎日报"), R.id.main_left);
            Sites.await(() -> "连接服务器错误".equals(ShadowToast.getTextOfLatestToast()));
            // The list page shows a connection error toast, stays empty and stops its spinner.
            assertTrue(zhihu.items.isEmpty() && !zhihu.mSwipeRefreshLayout.isRefreshing());
            // a good reply after the failure shows the type name again
            System.setProperty("kindle.sites", base);
            data("hitokoto.json", "[{\"hitokoto\": \"山高月小，水落石出\", \"type\": \"k\", \"from\": \"后赤壁赋\", \"from_who\": \"苏轼\"}]");
            page.titleView.performClick();
            Sites.await(() -> page.htContent.getText().toString().equals("山高月小，水落石出"));
            assertEquals(View.VISIBLE, page.timeView.getVisibility());
            // Type k is shown as 哲学, and the type line is visible again after it was hidden by the
            // failure.
            assertEquals("哲学", page.timeView.getText().toString());
        } finally {
            // Restoring the base in finally keeps later tests on the real local sites even when an
            // assertion fails.
            System.setProperty("kindle.sites", base);
        }
    }

    // ---- 每日一文 ----

    @Test
    public void todayWordShowsTheArticleAndTheFabLoadsARandomOne() throws Exception {
        // The text array becomes paragraphs separated by blank lines, as the startsWith check
        // below shows.
        data("dushu.json", "[{\"id\": \"1\", \"title\": \"背影\", \"author\": \"朱自清\", \"text\": [\"我与父亲不相见已二年余了。\", \"我最不能忘记的是他的背影。\"]}]");
        FragmentRootRightActivity screen = open(FragmentRootRightActivity.class, "每日一文");
        assertEquals("每日一文", MainTest.title(screen));
        TodayOneWordFragment page = (TodayOneWordFragment) page(screen, R.id.main);
        Sites.await(() -> page.title.length() > 0);
        assertTrue(text(page.getView()).startsWith("背影\n朱自清\n我与父亲不相见已二年余了。\n\n我最不能忘记的是他的背影。"));

        data("dushu.json", "[{\"id\": \"9\", \"title\": \"荷塘月色\", \"author\": \"朱自清\", \"text\": [\"这几天心里颇不宁静。\"]}]");
        // The fab fetches a random article, which the rewritten file makes the single one here.
        page.fab.performClick();
        Sites.await(() -> page.title.getText().toString().equals("荷塘月色"));
        assertEquals("朱自清", page.author.getText().toString());
        assertEquals("这几天心里颇不宁静。", page.content.getText().toString().trim());
    }

    // ---- 藏头诗 ----

    @Test
    public void acrosticShowsThePoemForTheWordsAndOptionsAndAFailureMsg() {
        FragmentRootRightActivity screen = open(FragmentRootRightActivity.class, "藏头诗");
        AcrosticFragment page = (AcrosticFragment) page(screen, R.id.main);
        // enter types the words and presses Enter; the poem comes back asynchronously.
        enter(page, "好春");
        Sites.await(() -> page.timeView.length() > 0);
        assertEquals("好春", page.titleView.getText().toString());
        // One line per character of the words, each starting with that character.
        assertEquals("好雨知时节，\n春眠不觉晓。", page.timeView.getText().toString().trim());

        // Seven-character lines and type2 change the request; the poem places each character at
        // the end of its line.
        screen.findViewById(R.id.length7).performClick();
        screen.findViewById(R.id.type2).performClick();
        enter(page, "径天");
        Sites.await(() -> page.titleView.getText().toString().equals("径天"));
        assertEquals("书山有路勤为径，\n一行白鹭上青天。", page.timeView.getText().toString().trim());

        screen.findViewById(R.id.type3).performClick();
        ShadowToast.reset();
        enter(page, "猫");
        // A character with no poem gives a toast naming it.
        Sites.await(() -> "“猫”字暂无诗句".equals(ShadowToast.getTextOfLatestToast()));
        MainTest.idleFor(500);
        // An extra 500 ms of idling shows that the single Enter press gave exactly one toast.
        assertEquals("one press, one reply", 1, ShadowToast.shownToastCount());
        // The failed request leaves the last poem's title in place.
        assertEquals("径天", page.titleView.getText().toString());
    }

    // ---- helpers ----

    static <T extends Activity> T open(Class<T> screen, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("name", name);
        // The activity is made visible so its views are attached and laid out before rows are
        // read.
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    /** The detail screen the page started, by name with its data, as it opens. */
    static FragmentRootRightActivity started(Activity from, String name, String data) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(FragmentRootRightActivity.class.getName(), intent.getComponent().getClassName());
        // Name and data are joined into one string so a mismatch in either shows both in the
        // failure message.
        assertEquals(name + " " + data, intent.getStringExtra("name") + " " + intent.getStringExtra("data"));
        return Robolectric.buildActivity(FragmentRootRightActivity.class, intent).setup().visible().get();
    }

    static androidx.fragment.app.Fragment page(FragmentActivity activity, int container) {
        // Idling runs pending fragment transactions, so the fragment is in its container when
        // looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(container);
    }

    static String text(View view) {
        return SearchScreenTest.text(view);
    }

    /** The visible text of the list's first rows. */
    static String text(RecyclerView list, int rows) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rows; i++) {
            // Rows are read top to bottom; row scrolls each one into view first.
            out.append(text(row(list, i)));
        }
        return out.toString();
    }

    static View row(RecyclerView list, int position) {
        // Scrolls and checks again on each poll, because the holder only exists after a later
        // layout pass.
        Sites.await(() -> {
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A fling to the bottom; the list settles there. */
    static void fling(RecyclerView list) {
        // Jumping near the end first lets the fling reach the bottom and trigger the page's load
        // of more.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.fling(0, 8000);
        // One second of idling lets the fling settle and the load start.
        MainTest.idleFor(1000);
    }

    /** A pull-to-refresh gesture as the layout reports it. */
    static void pull(SwipeRefreshLayout layout) {
        try {
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            // The spinner is switched on as the gesture would, so pages whose tests wait for it to
            // stop see it turn off.
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            // Reflection errors are rethrown unchecked so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    static void enter(AcrosticFragment page, String words) {
        page.pendingQuote.setText(words);
        // Both Enter down and Enter up are sent, so a key listener acting on either action sees
        // the press.
        page.pendingQuote.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        page.pendingQuote.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /** The date header of the day offset days from today, as the list writes it. */
    static String day(int offset) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, offset);
        // Calendar.MONTH counts from 0, hence the +1; adding a negative offset rolls back across
        // month and year ends.
        return (day.get(Calendar.MONTH) + 1) + " 月 " + day.get(Calendar.DAY_OF_MONTH) + " 日";
    }

    static String story(int n) {
        // Story n has id n, title 标题n, hint 提示n and an image URL ending in n.jpg.
        return "{\"id\": \"" + n + "\", \"title\": \"标题" + n + "\", \"hint\": \"提示" + n + "\", \"image\": \"https://pic.example/" + n + ".jpg\"}";
    }

    static String cards(OneWordFragment page) {
        // This order fixes the field order in the joined string the tests compare.
        TextView[] views = {page.htContent, page.timeView, page.htFrom, page.coverView, page.contentView,
                page.shContent, page.musicName, page.musicAuthor, page.musicContent};
        java.util.StringJoiner out = new java.util.StringJoiner("|");
        for (TextView view : views) {
            out.add(view.getText());
        }
        return out.toString();
    }

    static String oneWord(String tag) {
        // The tag goes into every field, so each card's text shows which reply it came from.
        return "{\"djt\": [\"毒" + tag + "\"], \"sao\": [\"骚" + tag + "\"], \"reping\": [{\"name\": \"歌" + tag
                + "\", \"auther\": \"人" + tag + "\", \"content\": \"评" + tag + "\", \"avatarUrl\": \"https://img.example/a.jpg\","
                + " \"picUrl\": \"https://img.example/p.jpg\", \"mp3url\": \"https://music.example/1.mp3\"}]}";
    }

    /** Replaces one stand-in data file (the others are read from a copy of the originals). */
    static void data(String name, String json) throws Exception {
        // The first call in a test copies all data files from stubs/sites/data into a temp
        // directory and points the property at it; later calls reuse that directory until tearDown
        // clears the property.
        String dir = System.getProperty("kindle.sites.data");
        if (dir == null) {
            File copy = Files.createTempDirectory("sites").toFile();
            for (File file : new File("stubs/sites/data").listFiles()) {
                Files.copy(file.toPath(), new File(copy, file.getName()).toPath());
            }
            dir = copy.getPath();
            System.setProperty("kindle.sites.data", dir);
        }
        // The named file is overwritten in UTF-8, so later requests read the new JSON.
        Files.write(new File(dir, name).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }
}
