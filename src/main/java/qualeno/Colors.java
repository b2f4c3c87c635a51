package qualeno;

import android.graphics.drawable.ColorDrawable;

/**
 * Card backgrounds: createBackground(color) is a plain drawable of that ARGB colour.
 */
public final class Colors {

    private Colors() {
    }

    public static ColorDrawable createBackground(int color) {
        return new ColorDrawable(color);
    }
}
