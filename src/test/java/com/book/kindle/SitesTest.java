/*
 * Checks two requests the home screen makes on its own through the app's shared client. One is the
 * title suggestions under the search box; the other is the update check, which raises a dialog
 * when the sites report a newer version. Both tests wait with Sites.await instead of asserting at
 * once, because the answers reach the main looper only after background work.
 */
package com.book.kindle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The stand-in sites reached through the app's shared client: home suggestions and the update check. */
@RunWith(RobolectricTestRunner.class)
public class SitesTest {

    @Before
    public void setUp() {
        Sites.start();
    }

    @Test
    public void typingATitleListsTheMatchingDoubanSuggestions() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AutoCompleteTextView search = main.findViewById(R.id.search);
        search.setText("三体");
        // Waits for exactly two suggestions, so the order checked below is that of the final list.
        Sites.await(() -> titles(search).size() == 2);
        List<String> titles = titles(search);
        assertTrue(titles.toString(), titles.get(0).contains("三体") && titles.get(1).contains("黑暗森林"));
    }

    @Test
    public void aNewerVersionOnTheUpdateSiteShowsTheDownloadDialog() {
        Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog must be an android.app.AlertDialog and must be showing, not just created.
        Sites.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("有新版本可用", ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Button download = dialog.getButton(Dialog.BUTTON_POSITIVE);
        assertEquals("下载", download.getText().toString());
        assertFalse(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().isEmpty());
    }

    static List<String> titles(AutoCompleteTextView search) {
        List<String> titles = new ArrayList<>();
        ListAdapter adapter = search.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            StringBuilder text = new StringBuilder();
            // Each item is inflated with a throwaway FrameLayout as its parent and its visible
            // text gathered. Items without visible text are skipped, so the result can be shorter
            // than the adapter count.
            StartTest.visibleText(adapter.getView(i, null, new FrameLayout(search.getContext())), text);
            if (text.length() > 0) {
                titles.add(text.toString());
            }
        }
        return titles;
    }
}
