package app.util;

import com.book.kindle.bases.BaseApplication;

import es.dmoral.toasty.Toasty;

/**
 * Short toasts shown from the application context, for callers that hold no context.
 */
public final class ToastHelper {
    public static void show(String text) {
        Toasty.normal(BaseApplication.appContext, text).show();
    }
}
