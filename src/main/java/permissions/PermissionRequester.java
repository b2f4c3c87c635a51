package permissions;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import com.book.kindle.MainActivity;

/**
 * Asks for runtime permissions under the one request code MainActivity answers.
 */
public final class PermissionRequester {
    public static final int requestCode = MainActivity.REQUEST_CODE;

    public static void requestPermissions(Activity activity, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
