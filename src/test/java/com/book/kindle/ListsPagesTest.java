/*
 * Opens the daily pages the way the home screen does, by activity class and a "name" extra. It
 * checks their lists, paging, refresh, detail screens and two-pane layouts, waiting on every
 * asynchronous load with Sites.await and reading adapter counts and the visible text of laid-out
 * rows. On the default narrow screen a tap starts FragmentRootRightActivity, which open() builds
 * from the recorded intent. Under TWO_PANE the same tap fills main_right and starts nothing. Tests
 * that change a system property put it back in a finally block.
 */
package com.book.kindle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.book.kindle.ui.activitys.PictureActivity;
import com.book.kindle.ui.activitys.SearchActivity;
import com.book.kindle.ui.activitys.WebViewActivity;
import com.book.kindle.ui.tools.activitys.FragmentRootActivity;
import com.book.kindle.ui.tools.activitys.FragmentRootRightActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Daily pages: 书单, 电影日历, 壁纸 and 封面下载 against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ListsPagesTest {
    /**
     * A 900dp by 600dp screen. Tests tagged with it expect details beside the list, where the
     * default 360dp-wide screen starts a new activity.
     */
    static final String TWO_PANE = "w900dp-h600dp-xhdpi";

    @Before
    public void setUp() {
        Sites.start();
    }

    @Test
    public void bookListsPageByPageAndAListShowsItsBooks() {
        FragmentRootActivity page = page(FragmentRootActivity.class, "书单");
        RecyclerView list = page.findViewById(R.id.fragment_shudan_list);
        // The first load shows 10 lists. Scrolling to the end appends the next page, giving 12. A
        // refresh drops back to the first 10.
        Sites.await(() -> count(list) == 10);
        scrollToEnd(list);
        Sites.await(() -> count(list) == 12);
        refresh(page.findViewById(R.id.fragment_shudan_re));
        Sites.await(() -> count(list) == 10);
        View row = row(list, 1);
        // The expected text is each visible text of the row followed by a newline: title,
        // description, then the count line.
        assertEquals("科幻入门\n从三体开始。\n+0\n", text(row));
        row.findViewById(R.id.onClick).performClick();

        FragmentRootRightActivity detail = open(page, FragmentRootRightActivity.class);
        assertEquals("书单详情", detail.getSupportActionBar().getTitle().toString());
        Sites.await(() -> text(detail.findViewById(R.id.main)).length() > 0);
        assertEquals("科幻入门\n从三体开始。\n三体\n三体Ⅱ：黑暗森林\n小王子\n", text(detail.findViewById(R.id.main)));
        // Tapping a book title searches for it; tapping the cover in the 三体 row opens that book's
        // picture.
        HomeTest.find(detail.findViewById(R.id.main), "小王子").performClick();
        assertEquals("小王子", started(detail, SearchActivity.class).getStringExtra("Name"));
        ((View) HomeTest.find(detail.findViewById(R.id.main), "三体").getParent()).findViewById(R.id.cover).performClick();
        assertEquals("https://img2.doubanio.com/view/subject/s/public/s2768378.jpg",
                started(detail, PictureActivity.class).getStringExtra("url"));
    }

    @Test
    public void aDragAtTheEndOfTheBookListsLoadsOnePage() throws Exception {
        // 25 lists make two full pages of 10 and a last page of 5, so loading one page or two
        // gives different counts.
        StringBuilder lists = new StringBuilder("[");
        for (int i = 1; i <= 25; i++) {
            lists.append(i > 1 ? "," : "").append("{\"title\": \"书单").append(i).append("\", \"desc\": \"d\", \"books\": [\"2567698\", \"3066477\", \"1084336\"]}");
        }
        DailyPagesTest.data("booklists.json", lists.append("]").toString());
        try {
            FragmentRootActivity page = page(FragmentRootActivity.class, "书单");
            RecyclerView list = page.findViewById(R.id.fragment_shudan_list);
            // The first page must be shown and its refresh finished before the drag, so that only
            // the drag can trigger a further load.
            Sites.await(() -> count(list) == 10 && !((SwipeRefreshLayout) page.findViewById(R.id.fragment_shudan_re)).isRefreshing());
            // the last list in view, then a slow drag up that ends without a fling
            row(list, 9);
            long t = android.os.SystemClock.uptimeMillis();
            // Each step is the action, its offset in milliseconds from the down time, and its y.
            // The finger goes from y 400 up to 100 within 500 ms, then rests there until it lifts
            // at 1000 ms.
            for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 0, 400}, {MotionEvent.ACTION_MOVE, 500, 100}, {MotionEvent.ACTION_UP, 1000, 100}}) {
                list.dispatchTouchEvent(MotionEvent.obtain(t, t + step[1], step[0], 200, step[2], 0));
            }
            // The extra half second of idling lets any second load finish. A second load would
            // bring the count to 25, so exactly 20 proves the drag loaded one page.
            Sites.await(() -> count(list) >= 20);
            MainTest.idleFor(500);
            assertEquals(20, count(list));
        } finally {
            // Clears the data directory set above, so later tests read the default booklists
            // again.
            System.clearProperty("kindle.sites.data");
        }
    }

    @Test
    @Config(qualifiers = TWO_PANE)
    public void twoPaneBookListShowsATappedListBesideTheLists() {
        FragmentRootActivity page = page(FragmentRootActivity.class, "书单");
        RecyclerView list = page.findViewById(R.id.fragment_shudan_list);
        Sites.await(() -> count(list) == 10);
        row(list, 3).findViewById(R.id.onClick).performClick();
        // In two panes the tap starts no activity; list row 3, 豆瓣高分, shows in main_right instead.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertTrue(text(page.findViewById(R.id.main_right)).startsWith("豆瓣高分\n评分九分以上。\n红楼梦\n活着\n"));
    }

    @Test
    public void movieCalendarListsDaysAndOpensAMovieTodayAndTheAbout() {
        FragmentRootActivity page = page(FragmentRootActivity.class, "电影日历");
        RecyclerView list = page.findViewById(R.id.list);
        // Seven days are listed. After a refresh the count must still be 7 with the spinner off,
        // so the refresh replaces the days rather than adding to them.
        Sites.await(() -> count(list) == 7);
        refresh(page.findViewById(R.id.srl));
        Sites.await(() -> count(list) == 7 && !((SwipeRefreshLayout) page.findViewById(R.id.srl)).isRefreshing());
        String today = text(row(list, 0));
        java.time.LocalDate now = java.time.LocalDate.now();
        // Row 0 is today. Its lines are the day of month, the month followed by 月, then the 星期
        // weekday; line index 3 is the movie title used below.
        assertTrue(today, today.startsWith(now.getDayOfMonth() + "\n" + now.getMonthValue() + "月\n星期"));
        String title = today.split("\n")[3];
        row(list, 0).performClick();

        FragmentRootRightActivity movie = open(page, FragmentRootRightActivity.class);
        assertEquals("电影详情", movie.getSupportActionBar().getTitle().toString());
        // The detail loads asynchronously. Its title matching row 0's title shows that the tapped
        // day's movie arrived.
        Sites.await(() -> title.equals(((TextView) movie.findViewById(R.id.title)).getText().toString()));
        String shown = text(movie.findViewById(R.id.main));
        assertTrue(shown, shown.contains("导演") && shown.contains("片长"));
        movie.findViewById(R.id.src).performClick();
        // The poster URL is checked only by its shape, a numbered jpg on the site, because the
        // test does not fix which movie today shows.
        assertTrue(started(movie, PictureActivity.class).getStringExtra("url").matches("https://www.cikeee.com/img/\\d+.jpg"));
        movie.findViewById(R.id.search).performClick();
        assertEquals(title, started(movie, SearchActivity.class).getStringExtra("Name"));

        // The today button opens a detail of today's movie too, with its own today control
        // visible.
        page.findViewById(R.id.today).performClick();
        FragmentRootRightActivity todays = open(page, FragmentRootRightActivity.class);
        Sites.await(() -> title.equals(((TextView) todays.findViewById(R.id.title)).getText().toString()));
        assertEquals(View.VISIBLE, todays.findViewById(R.id.today).getVisibility());

        // The about dialog closes on its positive card. Opened again, its negative card starts
        // WebViewActivity on the site with a from parameter.
        shadowOf(page).clickMenuItem(R.id.menu_about);
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(text(about.getWindow().getDecorView()).contains("此刻电影日历"));
        about.findViewById(R.id.positive_car).performClick();
        assertTrue(!about.isShowing());
        shadowOf(page).clickMenuItem(R.id.menu_about);
        ShadowDialog.getLatestDialog().findViewById(R.id.negative_car).performClick();
        assertEquals("https://www.cikeee.com/?from=聚书", started(page, WebViewActivity.class).getStringExtra("url"));
    }

    @Test
    @Config(qualifiers = TWO_PANE)
    public void twoPaneMovieCalendarShowsTodayThenATappedDay() {
        FragmentRootActivity page = page(FragmentRootActivity.class, "电影日历");
        RecyclerView list = page.findViewById(R.id.list);
        Sites.await(() -> count(list) == 7);
        TextView title = page.findViewById(R.id.main_right).findViewById(R.id.title);
        // The right pane starts on today's movie; the check needs its title to appear as a whole
        // line of row 0.
        Sites.await(() -> title.length() > 0 && text(row(list, 0)).contains(title.getText() + "\n"));
        String other = text(row(list, 1)).split("\n")[3];
        row(list, 1).performClick();
        Sites.await(() -> other.equals(title.getText().toString()));
        assertNull(shadowOf(page).getNextStartedActivity());
        page.findViewById(R.id.today).performClick();
        // The today button brings the right pane back to row 0's movie.
        Sites.await(() -> text(row(list, 0)).contains(title.getText() + "\n"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.main_right).findViewById(R.id.today).getVisibility());
    }

    @Test
    public void wallpaperCategoriesOpenTheirPicturesPageByPage() {
        FragmentRootActivity page = page(FragmentRootActivity.class, "壁纸");
        RecyclerView list = page.findViewById(R.id.list);
        Sites.await(() -> count(list) == 5);
        assertEquals("风景\n", text(row(list, 0)));
        row(list, 0).performClick();

        FragmentRootRightActivity pictures = open(page, FragmentRootRightActivity.class);
        assertEquals("风景", pictures.getSupportActionBar().getTitle().toString());
        RecyclerView grid = pictures.findViewById(R.id.list);
        // The picture grid starts at 30, grows to 45 after a scroll to the end, and falls back to
        // 30 after a refresh.
        Sites.await(() -> count(grid) == 30);
        scrollToEnd(grid);
        Sites.await(() -> count(grid) == 45);
        refresh(pictures.findViewById(R.id.srl));
        Sites.await(() -> count(grid) == 30);
        row(grid, 1).performClick();
        // The second picture, row 1, has a URL ending in 2.jpg inside the category's path.
        assertEquals("https://img5.adesk.com/4e4d610cdf714d2966000000/2.jpg",
                started(pictures, PictureActivity.class).getStringExtra("url"));
    }

    @Test
    @Config(qualifiers = TWO_PANE)
    public void twoPaneWallpaperShowsTappedCategoriesBesideTheList() {
        FragmentRootActivity page = page(FragmentRootActivity.class, "壁纸");
        RecyclerView list = page.findViewById(R.id.list);
        Sites.await(() -> count(list) == 5);
        RecyclerView grid = page.findViewById(R.id.main_right).findViewById(R.id.list);
        // The right grid stays empty until a category is tapped. Category 1 fills it with 12
        // pictures, then category 4 replaces them with 5.
        assertEquals(0, count(grid));
        row(list, 1).performClick();
        Sites.await(() -> count(grid) == 12);
        row(list, 4).performClick();
        Sites.await(() -> count(grid) == 5);
        row(grid, 0).performClick();
        assertEquals("https://img5.adesk.com/4e4d610cdf714d2966000004/1.jpg",
                started(page, PictureActivity.class).getStringExtra("url"));
    }

    @Test
    public void wallpaperSiteDownToastsTheLoadError() {
        // Points the sites at port 1 on the loopback address, so loading the categories fails and
        // the page shows the load_error toast.
        System.setProperty("kindle.sites", "http://127.0.0.1:1");
        try {
            page(FragmentRootActivity.class, "壁纸");
            Sites.await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.load_error), ShadowToast.getTextOfLatestToast());
        } finally {
            // Starts the sites again whether or not the assertions passed.
            Sites.start();
        }
    }

    @Test
    public void coverDownloadListsTheCoversOfATitleAndATapOpensOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((View) HomeTest.find(main.getWindow().getDecorView(), "封面下载").getParent()).performClick();
        FragmentRootRightActivity page = open(main, FragmentRootRightActivity.class);
        assertEquals("封面下载", page.getSupportActionBar().getTitle().toString());
        // The title field is found as the first TextView with empty text under main; the cast
        // assumes that view is the EditText.
        EditText title = (EditText) HomeTest.find(page.findViewById(R.id.main), "");
        title.setText("三体");
        title.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The covers list is taken as the second child of the title field's parent.
        RecyclerView covers = (RecyclerView) ((ViewGroup) title.getParent()).getChildAt(1);
        // 三体 yields two covers. A new search for 活着 then replaces them with one.
        Sites.await(() -> count(covers) == 2);
        assertEquals("三体\n", text(row(covers, 0)));
        assertEquals("三体Ⅱ：黑暗森林\n", text(row(covers, 1)));
        row(covers, 1).performClick();
        assertEquals("https://img2.doubanio.com/view/subject/s/public/s3078482.jpg",
                started(page, PictureActivity.class).getStringExtra("url"));
        title.setText("活着");
        title.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Sites.await(() -> count(covers) == 1);
        assertEquals("活着\n", text(row(covers, 0)));
    }

    // Helpers: open a page as home does (its "name" extra), read and drive its lists.
    static <T extends AppCompatActivity> T page(Class<T> type, String name) {
        // Passes only the "name" extra, as a home chip does. The activity is built through its
        // full launch and made visible, so its views get laid out.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("name", name);
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    static <T extends AppCompatActivity> T open(Activity from, Class<T> type) {
        // The target is built from the intent the source recorded, so it receives the extras a
        // real start would give it; started() also checks the class.
        return Robolectric.buildActivity(type, started(from, type)).setup().visible().get();
    }

    static Intent started(Activity from, Class<?> type) {
        // Takes the next unread started intent, so each call uses up one start. It fails when that
        // intent is for another class.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** The view of row i, laid out (scrolled to) first. */
    static View row(RecyclerView list, int i) {
        // findViewHolderForAdapterPosition sees only rows that are laid out. The list is therefore
        // scrolled to i, then measured and laid out at its current size, before the holder is
        // looked up.
        list.scrollToPosition(i);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** A fling to the end of the list, run until the list settles (its scroll listeners see it stop). */
    static void scrollToEnd(RecyclerView list) {
        // A downward fling at 20000 px/s. The loop idles the main looper in 100 ms steps, at most
        // 50 times (5 s of looper time); the assert fails if the list is still moving after that.
        list.fling(0, 20000);
        for (int i = 0; i < 50 && list.getScrollState() != RecyclerView.SCROLL_STATE_IDLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(RecyclerView.SCROLL_STATE_IDLE, list.getScrollState());
    }

    /** A pull-to-refresh: the listener the page set on its SwipeRefreshLayout. */
    static void refresh(SwipeRefreshLayout layout) {
        try {
            // The page's refresh listener is held in the private mListener field, read here by
            // reflection. setRefreshing(true) comes first, so the spinner is on when the listener
            // runs, as after a real pull; tests can then await isRefreshing() turning false.
            java.lang.reflect.Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
            field.setAccessible(true);
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) field.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Collects the text of the views under view that StartTest.visibleText reports as visible.
     */
    static String text(View view) {
        StringBuilder out = new StringBuilder();
        StartTest.visibleText(view, out);
        return out.toString();
    }
}
