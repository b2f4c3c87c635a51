package app.color;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Colours by resource id, from the context's theme.
 */
public final class ColorHelper {
    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
