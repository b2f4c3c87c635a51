package app.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

/**
 * Short toasts with an icon, a tint and a text colour (Toasty).
 */
public final class ToastyHelper {
    // The typeface of the toast text.
    public static final Typeface typeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL);

    public static Toast create(Context context, CharSequence message, Drawable icon, int tintColor,
            int textColor) {
        return Toasty.custom(context, message, icon, tintColor, textColor, Toast.LENGTH_SHORT, true, true);
    }
}
