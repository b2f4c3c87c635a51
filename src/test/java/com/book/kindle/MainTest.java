/*
 * Checks MainActivity's tabs, the screens its 我的 page opens, and three things it does on start:
 * the update prompt read from update.json, the storage read permission request, and opening 一言
 * according to the start mode chosen in settings. Tests read MainActivity's pages, tabs and
 * currentTab fields directly and find dialogs and rows by their visible text through
 * HomeTest.find. Whether grant() ran before start() decides which permission dialog shows, so
 * every test calls it except those that check the permission dialogs. tearDown clears the data
 * directory property that the update tests set.
 */
package com.book.kindle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.book.kindle.ui.activitys.SettingsActivity;
import com.book.kindle.ui.activitys.TestActivity;
import com.book.kindle.ui.activitys.WebDavActivity;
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

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import ui.CategoryFragment;

/** The main screen: its tabs, the start checks (update, storage permission, 每日一言) and "my" page. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;

    @Before
    public void setUp() {
        Sites.start();
    }

    @After
    public void tearDown() {
        System.clearProperty("kindle.sites.data");
    }

    MainActivity start() {
        // setup() runs the whole launch, so the start checks run before the test looks for dialogs
        // or started intents.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    // ---- pages ----

    @Test
    public void tappingATabShowsItsPageAndMyPageOpensTheOtherScreens() {
        grant();
        MainActivity main = start();
        View search = main.findViewById(R.id.search);
        assertTrue(search.isShown());

        tab(main, "分类").performClick();
        // Idling lets the posted page switch run before visibility is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(search.isShown());
        // pages[1] is the 分类 page. pages[3], checked after 首页 at the end, must be hidden again.
        assertTrue(main.pages[1] instanceof CategoryFragment && main.pages[1].isVisible());

        tab(main, "我的").performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(main.pages[1].isVisible());
        // Drops intents started on launch, such as 一言, so each row's click gives the next started
        // intent.
        shadowOf(main).clearNextStartedActivities();
        // rows and screens pair by index: the row at index i must start the screen at index i.
        String[] rows = {"设置", "得到资源", "WebDav", "图表"};
        Class<?>[] screens = {SettingsActivity.class, DedaoActivity.class, WebDavActivity.class, TestActivity.class};
        for (int i = 0; i < rows.length; i++) {
            View row = (View) HomeTest.find(main.getWindow().getDecorView(), rows[i]).getParent();
            assertTrue(row.isShown());
            row.performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
        }

        tab(main, "首页").performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(search.isShown());
        assertFalse(main.pages[3].isVisible());
    }

    @Test
    public void anIdOfNoTabKeepsThePage() {
        grant();
        MainActivity main = start();
        // Neither NO_ID nor the search box's id is a tab, so tab 0 (首页) must stay selected and
        // shown.
        main.selectTab(View.NO_ID);
        main.afterTabActivity(R.id.search);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, main.currentTab);
        assertTrue(main.findViewById(R.id.search).isShown());
    }

    @Test
    public void theScreensMyPageOpensStartWithTheirTitles() {
        assertEquals("设置", title(Robolectric.buildActivity(SettingsActivity.class).setup().get()));
        assertEquals("得到资源", title(Robolectric.buildActivity(DedaoActivity.class).setup().get()));
        assertEquals("WebDav", title(Robolectric.buildActivity(WebDavActivity.class).setup().get()));
        TestActivity chart = Robolectric.buildActivity(TestActivity.class).setup().get();
        // The chart screen has no toolbar title to compare, so its tv1 text, 5, is checked
        // instead.
        assertEquals("5", ((TextView) chart.findViewById(R.id.tv1)).getText().toString());
    }

    // ---- update check ----

    @Test
    public void theSameOrAnOlderVersionShowsNothing() throws Exception {
        grant();
        // Each pass writes a fresh temporary update.json and resets the dialog and toast records,
        // so a prompt from an earlier pass cannot leak into the next check.
        for (String version : new String[]{"1.0", "0.9"}) {
            File dir = Files.createTempDirectory("sites").toFile();
            Files.write(new File(dir, "update.json").toPath(),
                    ("{\"Title\": \"聚书\", \"Content\": \"旧版\", \"Version\": \"" + version + "\"}")
                            .getBytes(StandardCharsets.UTF_8));
            System.setProperty("kindle.sites.data", dir.getPath());
            ShadowDialog.reset();
            ShadowToast.reset();
            start();
            // The update check finishes asynchronously. Idling for 1.5 s of real time gives it the
            // chance to show something before the test asserts that nothing showed.
            idleFor(1500);
            assertTrue(version, ShadowDialog.getShownDialogs().isEmpty());
            assertNull(version, ShadowToast.getTextOfLatestToast());
        }
        // the same file with a newer version does prompt, so the quiet cases above were read
        File dir = Files.createTempDirectory("sites").toFile();
        Files.write(new File(dir, "update.json").toPath(),
                "{\"Title\": \"聚书\", \"Content\": \"新版\", \"Version\": \"1.01\"}".getBytes(StandardCharsets.UTF_8));
        System.setProperty("kindle.sites.data", dir.getPath());
        start();
        // Version 1.01 must bring up the AlertDialog together with the 有新版本可用 toast.
        Sites.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("有新版本可用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theUpdateDialogCannotBeCancelledAndDownloadOpensTheLink() {
        grant();
        MainActivity main = start();
        // No data directory is set here, so the prompt comes from the default update data.
        Sites.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Back leaves the dialog showing, so it cannot be dismissed without a choice.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertEquals("聚书", shadowOf(dialog).getTitle().toString());
        shadowOf(main).clearNextStartedActivities();
        // The positive button starts an ACTION_VIEW intent on the download link; the looper is
        // idled first so that start is recorded.
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://files.example/share", link.getDataString());
    }

    // ---- storage permission ----

    @Test
    public void theFirstRequestDialogAsksThroughItsButton() {
        // Without grant() the permission is missing and the rationale flag is off, so the
        // first-request dialog 权限申请 shows.
        MainActivity main = start();
        Dialog dialog = dialog("权限申请");
        assertTrue(dialog.isShowing());
        assertEquals(List.of("确定", "暂不授权"), buttons(dialog));
        // 确定 asks for the storage read permission and closes the dialog
        button(dialog, "确定").performClick();
        assertFalse(dialog.isShowing());
        assertEquals(READ, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(MainActivity.REQUEST_CODE, shadowOf(main).getLastRequestedPermission().requestCode);
    }

    @Test
    public void notNowClosesTheFirstRequestDialogWithoutAsking() {
        MainActivity main = start();
        Dialog dialog = dialog("权限申请");
        button(dialog, "暂不授权").performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(main).getLastRequestedPermission());
    }

    @Test
    public void aUserWhoRefusedBeforeGetsTheNotGrantedDialog() {
        // With the rationale flag set, the start shows 未授权权限 with a single button in place of
        // 权限申请.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(READ, true);
        MainActivity main = start();
        assertNull(find("权限申请"));
        Dialog dialog = dialog("未授权权限");
        assertEquals(List.of("确定"), buttons(dialog));
        button(dialog, "确定").performClick();
        assertFalse(dialog.isShowing());
        assertEquals(READ, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void aGrantedPermissionShowsNoDialog() {
        grant();
        start();
        assertNull(find("权限申请"));
        assertNull(find("未授权权限"));
    }

    // ---- 每日一言 on start ----

    @Test
    public void theStartModeChosenInSettingsDecidesWhether一言Opens() {
        grant();
        // 每天启动 (the default): the first start of the day opens it, the next does not
        assertTrue(opensOneWord(start()));
        assertFalse(opensOneWord(start()));

        // The mode chosen in settings persists, so every later start in this test follows it.
        choose("每次启动");
        assertTrue(opensOneWord(start()));
        assertTrue(opensOneWord(start()));

        choose("关闭启动");
        assertFalse(opensOneWord(start()));
    }

    // ---- helpers ----

    static void grant() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(READ);
    }

    static View tab(MainActivity main, String title) {
        // Compares each tab's text with the title; an unknown title fails the test with
        // AssertionError.
        for (TextView tab : main.tabs) {
            if (title.contentEquals(tab.getText())) {
                return tab;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    static String title(androidx.appcompat.app.AppCompatActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        return toolbar.getTitle().toString();
    }

    static boolean opensOneWord(MainActivity main) {
        // Reads the started intents in order and skips any other screen until one for
        // FragmentRootRightActivity, which must carry the name 一言. It returns false when the queue
        // runs dry, and the intents it reads are used up.
        Intent intent;
        while ((intent = shadowOf(main).getNextStartedActivity()) != null) {
            if (FragmentRootRightActivity.class.getName().equals(intent.getComponent().getClassName())) {
                assertEquals("一言", intent.getStringExtra("name"));
                return true;
            }
        }
        return false;
    }

    /** Picks a start mode on the settings screen's 每日一言 row. */
    static void choose(String mode) {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        RecyclerView list = settings.findViewById(R.id.settings_list);
        // Laying the list out on a 1080 by 5000 box binds all of its rows, including 每日一言, so find
        // can reach them.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        View label = HomeTest.find(list, "每日一言");
        View row = label;
        // The label sits inside its row; parents are climbed until the view that has a click
        // listener.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        androidx.appcompat.app.AlertDialog picker = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = picker.getListView();
        // The picker lists the modes in this order. The adapter item at that index is checked to
        // be the mode before it is clicked.
        int index = List.of("每天启动", "每次启动", "关闭启动").indexOf(mode);
        assertEquals(mode, items.getAdapter().getItem(index).toString());
        items.performItemClick(items.getAdapter().getView(index, null, items), index, index);
        assertFalse(picker.isShowing());
        // After the pick the picker closes, and the row shows the chosen mode.
        assertNotNull(HomeTest.find(list, mode));
    }

    static Dialog dialog(String title) {
        Dialog dialog = find(title);
        assertNotNull("no dialog " + title, dialog);
        return dialog;
    }

    static Dialog find(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (HomeTest.find(dialog.getWindow().getDecorView(), title) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** The texts of the dialog's shown buttons (the clickable cards), left to right. */
    static List<String> buttons(Dialog dialog) {
        List<String> texts = new ArrayList<>();
        // Ids are visited neutral, negative, positive, and each visible card's text goes to the
        // front of the list. The order comes out reversed: positive, negative, neutral; for
        // example [确定, 暂不授权].
        for (int id : new int[]{R.id.neutral_car, R.id.negative_car, R.id.positive_car}) {
            View card = dialog.findViewById(id);
            if (card.getVisibility() == View.VISIBLE) {
                texts.add(0, ((TextView) ((android.view.ViewGroup) card).getChildAt(0)).getText().toString());
            }
        }
        return texts;
    }

    static View button(Dialog dialog, String text) {
        // Returns the card around the label; clicking the card, not the text, triggers the button.
        return (View) HomeTest.find(dialog.getWindow().getDecorView(), text).getParent();
    }

    static void idleFor(long millis) {
        // Idles the main looper repeatedly for the given wall-clock time, sleeping 20 ms between
        // passes, so results posted from other threads during the wait get run.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
