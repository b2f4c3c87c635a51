package QualeNo;

import com.book.kindle.MainActivity;

import app.kindle.helper.StoragePermissionClickListener;

/**
 * StoragePermissionClickListener under the name ActivityUtils's dialog for a user who refused
 * before uses: a click requests the storage read permission again.
 */
public class PermissionDeniedClickListener extends StoragePermissionClickListener {
    public PermissionDeniedClickListener(MainActivity context) {
        super(context);
    }
}
