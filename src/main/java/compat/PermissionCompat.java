/*
 * Wraps ContextCompat.checkSelfPermission, returning PackageManager.PERMISSION_GRANTED or
 * PERMISSION_DENIED for one permission.
 */
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Permission check; 0 (PackageManager.PERMISSION_GRANTED) means granted.
 */
public final class PermissionCompat {
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
