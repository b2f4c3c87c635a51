/*
 * Click listener that asks the system for the storage read permission on behalf of the
 * MainActivity it was built with.
 */
package QualeNo;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.book.kindle.MainActivity;

import permissions.PermissionRequester;

/**
 * 申请储存空间读取权限
 */
public class PermissionRequestClickListener implements View.OnClickListener {
    public final Context context;

    public PermissionRequestClickListener(MainActivity activity) {
        this.context = activity;
    }

    @Override
    public final void onClick(View view) {
        // The constructor only takes a MainActivity, so this cast holds.
        PermissionRequester.requestPermissions((Activity) context, new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
    }

}
