package app.kindle.helper;

import com.book.kindle.MainActivity;

/**
 * StoragePermissionClickListener under the name the permission dialog of app.book.task.AppContext
 * uses: a click requests the storage read permission.
 */
public final class ShuDanItemClickListener extends StoragePermissionClickListener {
  public ShuDanItemClickListener(MainActivity context) {
    super(context);
  }
}
