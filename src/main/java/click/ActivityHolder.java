package click;

import android.view.View;

import com.book.kindle.MainActivity;

import image.ImageHelper;
import util.ActivityUtils;

public final class ActivityHolder
implements View.OnClickListener {
    public final MainActivity item;

    public ActivityHolder(MainActivity mainActivity) {
        this.item = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // The image is shown only when the permission check passes; otherwise the click does
        // nothing.
        if (ActivityUtils.checkPermission(this.item)) {
            ImageHelper.showImage(this.item.getApplication(), "http://files.example/mobi/weix.png");
        }
    }
}
