/*
 * Builds a plain Toasty toast and returns it without showing it, so the caller must call show().
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

/**
 * Plain short toasts.
 */
public class ToastUtil {
    public static Toast makeText(Context context, String text) {
        return Toasty.normal(context, text);
    }
}
