/*
 * Click listener that passes a fixed image address and the application context to the picture
 * launcher, once the storage permission check returns true.
 */
package click;

import android.view.View;

import com.book.kindle.MainActivity;

import QualeNo.ActivityUtils;
import picture.PictureLauncher;

public final class ActivityHolder
implements View.OnClickListener {
    public final MainActivity item;

    public ActivityHolder(MainActivity mainActivity) {
        this.item = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // A false result skips the launch entirely.
        if (ActivityUtils.requestStoragePermission(this.item)) {
            PictureLauncher.launch(this.item.getApplication(), "http://files.example/mobi/weix.png");
        }
    }
}
