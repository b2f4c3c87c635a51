/*
 * Drives the home page of MainActivity under Robolectric and checks which activity each control
 * starts and with which extras. setUp starts the sites and builds the activity through its whole
 * launch. It then clears the recorded starts, so each test reads only the intents its own clicks
 * cause. chip and find walk the view tree for a label and return the clickable parent around it.
 */
package com.book.kindle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.book.kindle.ui.activitys.SearchActivity;
import com.book.kindle.ui.activitys.WebViewActivity;
import com.book.kindle.ui.tools.activitys.FragmentRootActivity;
import com.book.kindle.ui.tools.activitys.FragmentRootRightActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home page: search box, suggestions and the three chip groups. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    MainActivity main;

    @Before
    public void setUp() {
        Sites.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without this, an activity started during launch would be the first intent returned by
        // getNextStartedActivity, and the assertions would read the wrong intent.
        shadowOf(main).clearNextStartedActivities();
    }

    @Test
    public void keyboardSearchAndASuggestionTapOpenTheSearchScreen() {
        AutoCompleteTextView search = main.findViewById(R.id.search);
        search.setText("活着");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("活着", intent.getStringExtra("Name"));

        // The suggestions arrive asynchronously; the await holds until exactly one title is
        // offered, so the adapter has a row 0 to build and click.
        Sites.await(() -> SitesTest.titles(search).size() == 1);
        // getView builds row 0 inside a throwaway FrameLayout parent. Clicking it must start the
        // same SearchActivity as the keyboard action, with the suggestion as Name.
        search.getAdapter().getView(0, null, new FrameLayout(main)).performClick();
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("活着", intent.getStringExtra("Name"));
    }

    @Test
    public void chipsOpenTheirPagesByName() {
        // Index 0 of each array is used. gametyp is read at the same index as game, so its entry
        // names the asset folder expected in the game's file URL.
        String book = main.getResources().getStringArray(R.array.book)[0];
        String tool = main.getResources().getStringArray(R.array.tools)[0];
        String game = main.getResources().getStringArray(R.array.game)[0];
        String folder = main.getResources().getStringArray(R.array.gametyp)[0];

        chip(book).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FragmentRootActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(book, intent.getStringExtra("name"));

        chip(tool).performClick();
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FragmentRootRightActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(tool, intent.getStringExtra("name"));

        chip(game).performClick();
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("file:///android_asset/" + folder + "/index.html", intent.getStringExtra("url"));
    }

    /** The clickable card around the chip text. */
    View chip(String name) {
        View text = find(main.getWindow().getDecorView(), name);
        return (View) text.getParent();
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text equals the
     * given string exactly, or null. Because the first match wins, an earlier view with the same
     * label hides any later one.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
