package permissions;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import com.book.kindle.MainActivity;

/**
 * Asks for runtime permissions with the one request code MainActivity answers.
 */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    public static void requestPermissions(Activity activity, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, MainActivity.REQUEST_CODE);
    }
}
