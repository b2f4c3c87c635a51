package util;

import android.content.res.Resources;

/**
 * dp to pixel conversion with the display density of the device.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    // Rounded to the nearest pixel, e.g. 4 dp at density 2.75 gives 11 px.
    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp(float dpValue) {
        return dp2px(dpValue);
    }
}
