package app.util;

import android.content.res.Resources;

/**
 * Converts density-independent pixels to screen pixels with the system display density, so it
 * needs no Context.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    // Rounds to the nearest pixel, e.g. 8 dp at density 3.0 gives 24 px.
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
