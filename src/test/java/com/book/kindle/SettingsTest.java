/*
 * Exercises the settings screen by tapping its rows, which are found by their visible title, and
 * checks what each row opens or changes. In the narrow layout, a page row starts
 * SettingsRightActivity with the row title as its "type" extra, and the test builds that activity
 * from the captured intent. In the wide landscape layout, the same rows swap the fragment in the
 * right pane and start nothing. Other tests cover the start-mode dialog and its saved choice, the
 * cache row's size subtitle, the update page and the open-source list. A persisted setting is
 * checked by building a second SettingsActivity.
 */
package com.book.kindle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.book.kindle.ui.activitys.SettingsActivity;
import com.book.kindle.ui.activitys.SettingsRightActivity;
import com.book.kindle.ui.activitys.WebViewActivity;

import com.bumptech.glide.Glide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.ui.settings.AppContext;
import app.ui.settings.BannerFragment;
import app.ui.settings.DonateFragment;
import settings.SettingsRightFragment;

/** The settings screen's rows and the pages they open (SettingsRightActivity or the right pane). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class SettingsTest {

    @Before
    public void setUp() {
        Sites.start();
        // Glide is a process-wide singleton: drop the one an earlier test built on its own cache dir.
        Glide.tearDown();
    }

    @Test
    public void pageRowsOpenSettingsRightActivityWithTheirPage() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // rows and pages are parallel arrays: entry i of one must match entry i of the other.
        String[] rows = {"聚书", "捐赠", "开源", "关于"};
        Class<?>[] pages = {SettingsRightFragment.class, DonateFragment.class, BannerFragment.class,
                AppContext.class};
        for (int i = 0; i < rows.length; i++) {
            row(settings, rows[i]).performClick();
            // getNextStartedActivity takes the oldest started intent off the queue, so each pass
            // reads the intent from its own click, provided each click starts one activity.
            Intent intent = shadowOf(settings).getNextStartedActivity();
            assertEquals(SettingsRightActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(rows[i], intent.getStringExtra("type"));
            SettingsRightActivity right = Robolectric.buildActivity(SettingsRightActivity.class, intent)
                    .setup().get();
            assertEquals(rows[i], right.getSupportActionBar().getTitle());
            Fragment page = right.getSupportFragmentManager().findFragmentById(R.id.activity_settings_right);
            // The page must be of the expected class and also on screen; the failure message names
            // both the row and the fragment that was found.
            assertTrue(rows[i] + ": " + page, pages[i].isInstance(page) && page.getView().isShown());
        }
    }

    @Test
    @Config(qualifiers = "w2400dp-h1400dp-land")
    public void inTheTwoPaneLayoutRowsFillTheRightPane() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(rightPane(settings) instanceof SettingsRightFragment);
        // Starting with 捐赠 makes the first click move the pane away from its initial
        // SettingsRightFragment, and ending with 聚书 brings that page back.
        String[] rows = {"捐赠", "开源", "关于", "聚书"};
        Class<?>[] pages = {DonateFragment.class, BannerFragment.class, AppContext.class,
                SettingsRightFragment.class};
        for (int i = 0; i < rows.length; i++) {
            row(settings, rows[i]).performClick();
            // Fragment transactions are posted to the main looper, so idling runs them before the
            // pane is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(rows[i], pages[i].isInstance(rightPane(settings)));
            assertTrue(rows[i], rightPane(settings).getView().isShown());
            // In this layout no activity is started, so the queue of started intents stays empty.
            assertNull(rows[i], shadowOf(settings).getNextStartedActivity());
        }
    }

    @Test
    public void startModeChoiceIsSavedAndShownAsTheSubtitle() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        row(settings, "每日一言").performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(HomeTest.find(dialog.getWindow().getDecorView(), "启动方式").isShown());
        ListView list = dialog.getListView();
        // The dialog offers three modes; the click picks index 1, with both position and id set to
        // 1.
        assertEquals(3, list.getCount());
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("每次启动", subtitle(row(settings, "每日一言")));

        // A screen rebuilt from scratch must show the same subtitle, which proves the choice was
        // stored and not only held by the row.
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("每次启动", subtitle(row(settings, "每日一言")));
    }

    @Test
    public void updateRowSaysItCannotBeTurnedOffAndClearCacheEmptiesTheImageCache() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        row(settings, "更新设置").performClick();
        assertEquals("暂不支持关闭", ShadowToast.getTextOfLatestToast());

        // image_manager_disk_cache is Glide's default disk cache folder under the cache dir. A
        // file of 3 × 1024 × 1024 bytes makes the row read 3MB.
        File cache = new File(settings.getCacheDir(), "image_manager_disk_cache");
        cache.mkdirs();
        Files.write(new File(cache, "picture.0").toPath(), new byte[3 * 1024 * 1024]);
        // The screen is rebuilt after the file is written so that its subtitle counts the file.
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View clear = row(settings, "清除缓存");
        assertEquals("已缓存3MB", subtitle(clear));
        clear.performClick();
        // The subtitle drops to 0MB at once, while the file itself may only disappear later, so
        // the check below waits for it.
        assertEquals("已缓存0MB", subtitle(clear));
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        Sites.await(() -> !new File(cache, "picture.0").exists());
    }

    @Test
    public void appPageShowsTheLatestVersionAndOffersTheDownload() {
        SettingsRightActivity right = Robolectric.buildActivity(SettingsRightActivity.class,
                new Intent().putExtra("type", "聚书")).setup().get();
        // The update text becomes 下载更新 only after the version check has answered, so the
        // assertions below read finished values.
        Sites.await(() -> "下载更新".contentEquals(text(right, R.id.settings_updateText)));
        assertEquals("最新版本 : V2.0", text(right, R.id.settings_updateVersion));
        assertEquals("修复若干问题，新增搜索源。", text(right, R.id.settings_updateContent));
        assertEquals("有新版本可用", ShadowToast.getTextOfLatestToast());

        right.findViewById(R.id.settings_update_button).performClick();
        Intent download = shadowOf(right).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The button opens the download address from the update answer with ACTION_VIEW.
        assertEquals("https://files.example/download", download.getDataString());

        right.findViewById(R.id.telegram).performClick();
        Intent telegram = shadowOf(right).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, telegram.getAction());
        // Only the prefix of this link is checked.
        assertTrue(telegram.getDataString(), telegram.getDataString().startsWith("https://t.me/"));
    }

    @Test
    public void openSourceEntryOpensItsLinkInTheWebView() {
        SettingsRightActivity right = Robolectric.buildActivity(SettingsRightActivity.class,
                new Intent().putExtra("type", "开源")).setup().get();
        View okhttp = HomeTest.find(right.getWindow().getDecorView(), "squareup/Okhttp");
        View card = okhttp;
        // Climbs from the matched text to the enclosing card with R.id.onClick, because the click
        // is expected on that card.
        while (card.getId() != R.id.onClick) {
            card = (View) card.getParent();
        }
        card.performClick();
        Intent intent = shadowOf(right).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://github.com/square/okhttp", intent.getStringExtra("url"));
    }

    /** The clickable settings row holding the given title. */
    static View row(Activity activity, String title) {
        // HomeTest.find locates the view by its text, and the loop climbs parents to
        // item_about_root, the row root that carries both the click and the subtitle.
        View view = HomeTest.find(activity.getWindow().getDecorView(), title);
        while (view.getId() != R.id.item_about_root) {
            view = (View) view.getParent();
        }
        return view;
    }

    static String subtitle(View row) {
        // Subtitle of a row returned by row, read from its item_about_subtitle view.
        return ((TextView) row.findViewById(R.id.item_about_subtitle)).getText().toString();
    }

    static String text(Activity activity, int id) {
        // Text of a TextView in the activity; a view of any other type would throw
        // ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Fragment rightPane(FragmentActivity activity) {
        // The fragment now in the right pane, read from the settings_right_layout container of the
        // two-pane layout.
        return activity.getSupportFragmentManager().findFragmentById(R.id.settings_right_layout);
    }
}
