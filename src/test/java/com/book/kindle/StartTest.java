/*
 * Follows the app from LauncherActivity to MainActivity, prints the visible text of the first
 * page, saves a PNG of it and checks that the first entry of the book array is on screen.
 * visibleText and screenshot are shared helpers. Native graphics mode is what lets screenshot draw
 * real pixels.
 */
package com.book.kindle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.book.kindle.ui.activitys.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The start: LauncherActivity leads to MainActivity, which shows its first page (home). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @Test
    public void launcherOpensMainActivityOnItsFirstPage() throws Exception {
        Sites.start();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The launcher finishes itself after starting the main screen.
        assertTrue(launcher.isFinishing());

        // visible() attaches and lays out the window, so the decor view has a size for screenshot.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        Sites.await(() -> true);
        View root = main.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        visibleText(root, text);
        System.out.println("Visible text:\n" + text);
        // The file goes under target relative to the working directory; that folder must already
        // exist, or FileOutputStream throws.
        screenshot(root, new File("target/start.png"));
        String[] books = main.getResources().getStringArray(R.array.book);
        assertTrue(text.toString(), text.toString().contains(books[0]));
    }

    static void visibleText(View view, StringBuilder out) {
        // A view that is GONE or INVISIBLE is skipped together with all its children, so a visible
        // view inside a hidden parent is never reached.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only non-empty TextViews add text, one line each, in depth-first child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleText(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static void screenshot(View root, File file) throws Exception {
        // createBitmap throws on a zero width or height, so root must be laid out before this is
        // called.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
