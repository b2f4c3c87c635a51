package util;

import android.content.Context;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

/**
 * Plain (Toasty normal) toasts; show builds one and the caller shows it.
 */
public final class Toaster {

    private Toaster() {
    }

    public static Toast show(Context context, CharSequence text) {
        return Toasty.normal(context, text);
    }
}
