package app.drawable;

import android.graphics.drawable.ColorDrawable;

/**
 * Plain colour backgrounds for views.
 */
public final class Background {
    public static ColorDrawable color(int color) {
        return new ColorDrawable(color);
    }
}
