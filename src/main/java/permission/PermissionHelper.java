package permission;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.book.kindle.MainActivity;

/**
 * Runtime permission check and request; requests use the one request code MainActivity answers.
 */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    // 0 (PackageManager.PERMISSION_GRANTED) means granted.
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static void request(Activity activity, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, MainActivity.REQUEST_CODE);
    }
}
