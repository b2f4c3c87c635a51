package androidx.appcompat.widget;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Whether the user refused the storage read permission before, so the request should come with an
 * explanation.
 */
public final class u542cu4e66u805au4e66u805au4e66u770bu4e66u770bu4e66u805au4e66u770bu4e66u542cu4e66u805au4e66 {
    public static boolean 看书看书听书读书听书聚书看书读书(Activity activity) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.READ_EXTERNAL_STORAGE");
    }
}
