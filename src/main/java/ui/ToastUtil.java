package ui;

import android.widget.Toast;

import com.book.kindle.bases.BaseApplication;

/**
 * Shows a short toast on the application context, so callers need no Context of their own.
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void showToast(String message) {
        Toast.makeText(BaseApplication.appContext, message, Toast.LENGTH_SHORT).show();
    }
}
