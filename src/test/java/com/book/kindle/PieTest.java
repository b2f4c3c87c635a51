/*
 * Robolectric tests that build TestActivity with native graphics at a fixed phone-sized
 * configuration. The first test drives its seek bar, animation checkbox, style radio button and
 * set button, then reads the pie view's public fields and counts coloured pixels in a drawn bitmap
 * to confirm which slices appear. The second test inflates the film calendar layout into a host of
 * 720 by 1280 pixels and checks the corner label's red area, white text and position. Both tests
 * share the static helpers: draw renders a view tree into a new bitmap, and count tallies exact
 * colour matches inside a clipped rectangle.
 */
package com.book.kindle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.book.kindle.ui.activitys.TestActivity;
import com.book.kindle.widgets.LabelView;
import com.book.kindle.widgets.Pieview.PieDataView;
import com.book.kindle.widgets.Pieview.PieView1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

/** TestActivity's pie chart and its controls; the corner label of the film page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PieTest {

    @Test
    public void seekBarRefreshAndStylePickTheSlicesDrawn() throws Exception {
        // visible() attaches the window so the views get laid out and have sizes, which the pixel
        // counts below depend on.
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().visible().get();
        PieView1 pie = activity.findViewById(R.id.pie1);
        PieDataView data = activity.findViewById(R.id.pdv);
        TextView count = activity.findViewById(R.id.tv1);
        // The activity starts with five slices, and the count label mirrors that number.
        assertEquals("5", count.getText().toString());
        assertEquals(5, pie.percents.length);

        // animated at first: the sweep grows to the full circle
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The 0.01 tolerance allows for float rounding in the last animation step.
        assertEquals(360f, pie.sweepAngle, 0.01f);

        ((SeekBar) activity.findViewById(R.id.sb)).setProgress(3);
        // The label follows the seek bar at once; the pie is only checked after the set button.
        assertEquals("3", count.getText().toString());
        // This click turns the checkbox off, as asserted below. The second child of the radio
        // group is then picked, which the test expects to become animStyle 2.
        activity.findViewById(R.id.cb_anim).performClick();
        ((RadioGroup) activity.findViewById(R.id.rb1).getParent()).getChildAt(1).performClick();
        // The set button applies count, animation and style together; one more second of looper
        // time lets the redraw settle.
        activity.findViewById(R.id.btn_set).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertFalse(((CheckBox) activity.findViewById(R.id.cb_anim)).isChecked());
        assertEquals(2, pie.animStyle);
        // With animation off, the sweep is already full after the idle.
        assertEquals(360f, pie.sweepAngle, 0.01f);
        assertEquals(3, pie.percents.length);
        // percents are normalised fractions, so the three sum to 1 within 0.001, while total is
        // the plain sum of values.
        assertEquals(1f, pie.percents[0] + pie.percents[1] + pie.percents[2], 0.001f);
        assertEquals(pie.values[0] + pie.values[1] + pie.values[2], pie.total, 0.001f);
        // The legend view keeps its own values array, and it is also cut to three.
        assertEquals(3, data.values.length);

        View root = activity.getWindow().getDecorView();
        Bitmap shot = draw(root);
        // The window is also written to a file for viewing; the assertions use shot.
        StartTest.screenshot(root, new File("target/pie.png"));
        int[] location = new int[2];
        // The pie's window coordinates bound the pixel search, so matching colours elsewhere in
        // the window are not counted.
        pie.getLocationInWindow(location);
        for (int i = 0; i < 5; i++) {
            int pixels = count(shot, activity.sliceColors[i], location[0], location[1], pie.getWidth(), pie.getHeight());
            // Slices 0 to 2 must show at least one pixel of their colour unless their value is
            // zero. Slices 3 and 4 must show none, which shows the earlier five-slice drawing was
            // replaced.
            assertTrue("slice " + i + ": " + pixels, i < 3 ? pixels > 0 || pie.values[i] == 0 : pixels == 0);
        }
        data.getLocationInWindow(location);
        // The legend must also draw slice 2's colour inside its own bounds.
        assertTrue(count(shot, activity.sliceColors[2], location[0], location[1], data.getWidth(), data.getHeight()) > 0);
    }

    @Test
    public void theFilmPageLabelDrawsItsRedCorner() throws Exception {
        // No visible() here: the host below is measured and laid out by hand.
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        FrameLayout host = new FrameLayout(activity);
        LayoutInflater.from(activity).inflate(R.layout.fragment_movie_calendar_right, host, true);
        // Exact specs of 720 by 1280 pixels give the inflated page a definite size, equal to 360
        // by 640 dp at xhdpi's factor of two.
        host.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        host.layout(0, 0, 720, 1280);
        LabelView label = host.findViewById(R.id.today);
        assertTrue(label.getWidth() > 0 && label.getHeight() > 0);
        // Drawing only the label into a bitmap of its own size puts its corner at fixed
        // coordinates.
        Bitmap bitmap = Bitmap.createBitmap(label.getWidth(), label.getHeight(), Bitmap.Config.ARGB_8888);
        label.draw(new Canvas(bitmap));
        int red = activity.getResources().getColor(R.color.red);
        int redPixels = count(bitmap, red, 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int white = count(bitmap, 0xFFFFFFFF, 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // More than 100 red and more than 10 white pixels show that both the triangle and its text
        // were painted; on failure the message carries both counts.
        assertTrue(redPixels + " red, " + white + " white", redPixels > 100 && white > 10);
        // the texts stay inside the triangle: nothing white is cut at the top or right edge
        assertEquals(0, count(bitmap, 0xFFFFFFFF, 0, 0, bitmap.getWidth(), 1));
        // A one-pixel column at x = width - 1 is the right edge, scanned over the full height.
        assertEquals(0, count(bitmap, 0xFFFFFFFF, bitmap.getWidth() - 1, 0, 1, bitmap.getHeight()));
        // the label sits in the top right corner of the picture
        assertEquals(((View) label.getParent()).getWidth(), label.getRight());
        // Together with the right edge equal to the parent's width, a top of 0 means no margin on
        // either side.
        assertEquals(0, label.getTop());
        StartTest.screenshot(host, new File("target/label.png"));
    }

    /**
     * The bitmap takes the view's current size, so the view must already be laid out; a width or
     * height of zero makes createBitmap throw.
     */
    static Bitmap draw(View root) {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Counts pixels whose ARGB value equals color exactly, within w by h from (x, y), clipped to
     * the bitmap. For example, x = 350 and w = 20 on a bitmap 360 wide scans only columns 350 to
     * 359, and a negative x starts at 0. Antialiased edges with blended colours are not counted.
     */
    static int count(Bitmap bitmap, int color, int x, int y, int w, int h) {
        int n = 0;
        for (int i = Math.max(0, x); i < Math.min(bitmap.getWidth(), x + w); i++) {
            for (int j = Math.max(0, y); j < Math.min(bitmap.getHeight(), y + h); j++) {
                if (bitmap.getPixel(i, j) == color) {
                    n++;
                }
            }
        }
        return n;
    }
}
