package app.display;

import app.util.DisplayUtils;

/**
 * dp to px under the name the Douban detail page uses; same conversion as app.util.DisplayUtils.
 */
public final class DisplayUtil {

    private DisplayUtil() {
    }

    public static int dp2px(float dp) {
        return DisplayUtils.dpToPx(dp);
    }
}
