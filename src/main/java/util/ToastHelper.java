package util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts: makeText(context, text) is Toast.makeText with Toast.LENGTH_SHORT; callers show() it.
 */
public final class ToastHelper {

    private ToastHelper() {
    }

    public static Toast makeText(Context context, CharSequence text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }
}
