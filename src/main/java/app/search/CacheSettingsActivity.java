/*
 * Click listener that asks for permission to read external storage. It needs an Activity, which
 * the MainActivity constructor argument supplies.
 */
package app.search;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.book.kindle.MainActivity;

import permissions.PermissionHelper;

public final class CacheSettingsActivity implements View.OnClickListener {
    public final Context context;

    public CacheSettingsActivity(MainActivity context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // The permission request is made on each click.
        PermissionHelper
                .requestPermissions((Activity) context,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
    }
}
