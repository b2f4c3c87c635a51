/*
 * Each click asks for READ_EXTERNAL_STORAGE through PermissionHelper, using the MainActivity given
 * at construction.
 */
package app.kindle.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.book.kindle.MainActivity;

import permission.PermissionHelper;

/** Requests the storage read permission when clicked. */
public class StoragePermissionClickListener implements View.OnClickListener {
  public final Context context;

  public StoragePermissionClickListener(MainActivity context) {
    this.context = context;
  }

  @Override
  public void onClick(View v) {
    // The field is typed as Context, so the stored MainActivity is cast back to Activity for the
    // request.
    PermissionHelper.request((Activity) context,
        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
  }
}
