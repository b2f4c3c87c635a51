package app.util;

/**
 * dp to px under the name the search pages use; same conversion as DisplayUtils.
 */
public final class DisplayUtil {

    private DisplayUtil() {
    }

    public static int dpToPx(float dp) {
        return DisplayUtils.dpToPx(dp);
    }
}
