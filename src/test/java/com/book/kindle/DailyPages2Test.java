/*
 * Robolectric tests for the daily pages that home opens in FragmentRootRightActivity by a string
 * resource name, plus the Dedao screen and the back buttons of both page activities. Each test
 * starts the local sites with a fixed "today", opens a page, polls its visible text with
 * Sites.await, and drives it with row clicks, a refresh called straight on the refresh listener,
 * and scrolls to the list end for paging. Failure cases point the site data at an empty directory
 * or run offline. The static helpers are also useful to other tests in the package.
 */
package com.book.kindle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.book.kindle.ui.activitys.PictureActivity;
import com.book.kindle.ui.activitys.WebViewActivity;
import com.book.kindle.ui.tools.activitys.DedaoActivity;
import com.book.kindle.ui.tools.activitys.FragmentRootRightActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

/** Daily pages opened from home into FragmentRootRightActivity: 今日热榜, 历史上的今天, 必应壁纸, 60秒新闻; and Dedao. */
@RunWith(RobolectricTestRunner.class)
public class DailyPages2Test {
    @Before
    public void setUp() {
        Sites.start();
        // Fixes the day the local sites serve as today; the history test expects 5月4日 from this
        // value.
        System.setProperty("kindle.sites.today", "2026-05-04");
    }

    @After
    public void tearDown() {
        // Both properties are cleared so the next test sees the defaults; kindle.sites.data is set
        // only by the failure tests.
        System.clearProperty("kindle.sites.today");
        System.clearProperty("kindle.sites.data");
    }

    @Test
    public void topHubListsSectionsAndCardsRefreshesAndOpensACard() throws Exception {
        FragmentRootRightActivity page = open(R.string.top_hub);
        // Waits for the last section's title, since sections arrive asynchronously, before
        // comparing the whole text.
        Sites.await(() -> text(page).contains("36氪 24小时热榜"));
        assertEquals("今日热榜\n综合\n知乎 热榜\n微博 热搜榜\n科技\n36氪 24小时热榜\n", text(page));
        RecyclerView list = page.findViewById(R.id.list);
        refresh(page.findViewById(R.id.srl));
        Sites.await(() -> !((SwipeRefreshLayout) page.findViewById(R.id.srl)).isRefreshing());
        // Five rows match the text above: two section headers (综合, 科技) plus three hub entries.
        assertEquals(5, list.getAdapter().getItemCount());
        row(page, "微博 热搜榜").performClick();
        assertStarted(page, WebViewActivity.class, "https://tophub.today/n/KqndgxeLl9");
    }

    @Test
    public void aFailedHubPageStopsTheSpinnerAndListsNothing() throws Exception {
        // An empty temp directory as the data folder leaves the sites with nothing to serve, so
        // the page's request fails.
        System.setProperty("kindle.sites.data", Files.createTempDirectory("sites").toString());
        FragmentRootRightActivity page = open(R.string.top_hub);
        // Even on failure the spinner has to stop; the list stays empty.
        Sites.await(() -> !((SwipeRefreshLayout) page.findViewById(R.id.srl)).isRefreshing());
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.list)).getAdapter().getItemCount());
    }

    @Test
    public void historyTodayShowsTheDayMovesByDayAndOpensAnEvent() {
        FragmentRootRightActivity page = open(R.string.today_lsis);
        Sites.await(() -> text(page).contains("首届格莱美奖颁奖"));
        assertEquals("历史上的今天\n前一天\n5月4日\n后一天\n五四运动爆发\n1919年\n首届格莱美奖颁奖\n1959年\n", text(page));
        click(page, "前一天");
        // One day back shows 5月3日 with its single event.
        Sites.await(() -> text(page).contains("5月3日\n后一天\n北京大学设立研究所\n1917年\n"));
        click(page, "前一天");
        // 5月2日 has no events, so the text ends right after the day switcher.
        Sites.await(() -> text(page).endsWith("5月2日\n后一天\n"));
        click(page, "后一天");
        Sites.await(() -> text(page).contains("北京大学设立研究所"));
        click(page, "后一天");
        // Two steps forward return to 5月4日, showing that moving by day is symmetric.
        Sites.await(() -> text(page).contains("五四运动爆发"));

        row(page, "首届格莱美奖颁奖").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder loading = new StringBuilder();
        StartTest.visibleText(dialog.getWindow().getDecorView(), loading);
        // Before the detail reply arrives, the dialog shows only its title and the loading line.
        assertEquals("详情\n加载中...\n", loading.toString());
        Sites.await(() -> text(dialog.getWindow().getDecorView()).startsWith("1959年首届格莱美奖颁奖\n"));
        assertEquals("1959年首届格莱美奖颁奖\n美国国家录音艺术与科学学院在洛杉矶和纽约同时举行首届格莱美奖颁奖礼。\n",
                text(dialog.getWindow().getDecorView()));
    }

    @Test
    public void bingListsEightAtATimeUntilTheEndRefreshesAndOpensThePicture() throws Exception {
        FragmentRootRightActivity page = open(R.string.bing_png);
        RecyclerView list = page.findViewById(R.id.list);
        // The first load brings 8 wallpapers.
        Sites.await(() -> list.getAdapter().getItemCount() == 8);
        assertTrue(text(page).startsWith("必应壁纸\n海鹦的春天\n大西洋海鹦，冰岛 (© Bing)\n茶园晨雾\n"));
        toBottom(list);
        // Scrolling to the end loads the next page; 12 means only 4 were left.
        Sites.await(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        assertTrue(text(page).contains("沙丘光影\n纳米布沙漠，纳米比亚 (© Bing)\n"));
        ShadowToast.reset();
        toBottom(list);
        // A third scroll to the end finds nothing more: a toast says so and the count stays at 12.
        assertEquals("没有更多", ShadowToast.getTextOfLatestToast());
        assertEquals(12, list.getAdapter().getItemCount());

        refresh(page.findViewById(R.id.srl));
        // A refresh drops the extra page and reloads the first 8.
        Sites.await(() -> list.getAdapter().getItemCount() == 8);
        list.scrollToPosition(0);
        row(page, "茶园晨雾").performClick();
        assertStarted(page, PictureActivity.class,
                "http://s.cn.bing.net/th?id=OHR.TeaFields_ZH-CN0011_1920x1080.jpg&rf=LaDigue_1920x1080.jpg&pid=hp");
    }

    @Test
    public void aFailedBingPageStopsTheSpinnerAndSaysLoadError() {
        // SearchTabsTest.offline runs the block with the network unavailable; the block returns
        // null because the helper expects a value.
        SearchTabsTest.offline(() -> {
            FragmentRootRightActivity page = open(R.string.bing_png);
            Sites.await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.load_error), ShadowToast.getTextOfLatestToast());
            assertTrue(!((SwipeRefreshLayout) page.findViewById(R.id.srl)).isRefreshing());
            return null;
        });
    }

    @Test
    public void dedaoShowsTheBannerOfTheLatestStoriesAndBackFinishes() {
        DedaoActivity dedao = Robolectric.buildActivity(DedaoActivity.class).setup().get();
        Sites.await(() -> text(dedao).contains("为什么猫咪喜欢钻纸箱？"));
        assertTrue(text(dedao), text(dedao).startsWith("得到资源\n为什么猫咪喜欢钻纸箱？\n动物行为学 · 4 分钟阅读\n"));
        // The banner's first child holds its pager, whose first child is the RecyclerView of
        // pages; this depends on that view nesting.
        RecyclerView pages = (RecyclerView) ((android.view.ViewGroup) ((android.view.ViewGroup)
                dedao.findViewById(R.id.banner_view)).getChildAt(0)).getChildAt(0);
        // Three stories make three banner pages.
        assertEquals(3, pages.getAdapter().getItemCount());
        back(dedao);
        assertTrue(dedao.isFinishing());
    }

    @Test
    public void theBackButtonOfBothPageScreensFinishesThem() {
        FragmentRootRightActivity right = open(R.string.news_60s);
        back(right);
        assertTrue(right.isFinishing());
        // FragmentRootActivity is opened by the book list name so its toolbar back button is
        // covered as well.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                com.book.kindle.ui.tools.activitys.FragmentRootActivity.class)
                .putExtra("name", RuntimeEnvironment.getApplication().getString(R.string.book_list));
        Activity root = Robolectric.buildActivity(com.book.kindle.ui.tools.activitys.FragmentRootActivity.class, intent)
                .setup().get();
        back(root);
        assertTrue(root.isFinishing());
    }

    @Test
    public void news60sShowsTheNumberedLines() {
        FragmentRootRightActivity page = open(R.string.news_60s);
        Sites.await(() -> text(page).contains("1: "));
        assertEquals("60秒读懂世界\n1: 青年节：各地举办主题活动\n\n2: 国内油价将迎年内第五次调整\n\n"
                + "3: 天文爱好者迎来宝瓶座流星雨\n\n\n", text(page));
    }

    @Test
    public void news60sKeepsLoadingWhenTheSiteFails() throws Exception {
        System.setProperty("kindle.sites.data", Files.createTempDirectory("sites").toString());
        FragmentRootRightActivity page = open(R.string.news_60s);
        // Both looper time and real time pass, so the background request has had time to fail; the
        // page still shows only its loading line.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Thread.sleep(1500);
        assertEquals("60秒读懂世界\n加载中...\n", text(page));
    }

    // ---- helpers ----

    static void back(Activity activity) {
        // Clicks every ImageButton in the toolbar, which includes the navigation button; a toolbar
        // without one is left untouched.
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    static FragmentRootRightActivity open(int name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentRootRightActivity.class)
                .putExtra("name", RuntimeEnvironment.getApplication().getString(name));
        return Robolectric.buildActivity(FragmentRootRightActivity.class, intent).setup().get();
    }

    static String text(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    static String text(View root) {
        // 50 ms of looper time runs queued UI updates before the read; Sites.await calls this over
        // and over, so each poll moves the UI forward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        StringBuilder out = new StringBuilder();
        StartTest.visibleText(root, out);
        return out.toString();
    }

    static void click(Activity activity, String label) {
        HomeTest.find(activity.getWindow().getDecorView(), label).performClick();
    }

    /** The clickable row (id onClick or the list's own child) around a text. */
    static View row(Activity activity, String label) {
        View view = HomeTest.find(activity.getWindow().getDecorView(), label);
        // Climbs until it reaches a view with id onClick or a direct child of a RecyclerView; if
        // neither exists, the climb reaches the view root, whose parent is not a View, and the
        // cast fails.
        while (view.getId() != R.id.onClick && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** What a pull-down does: the layout's listener is told to refresh. */
    static void refresh(SwipeRefreshLayout layout) throws Exception {
        // The private listener field is read by reflection and called directly; unlike
        // DailyPagesTest.pull, the spinner is not switched on first.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Scrolls the list from its top to its end and lets it settle there. */
    static void toBottom(RecyclerView list) {
        // Starting from the top gives the smooth scroll a distance to cover, so the list's scroll
        // handling sees it reach the end.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        // Three seconds of looper time let the smooth scroll finish and any load it triggers
        // start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    static void assertStarted(Activity activity, Class<?> screen, String url) {
        // getNextStartedActivity takes the intent off the queue, so each start can be checked only
        // once; with none started, the next line fails on null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("url"));
    }
}
