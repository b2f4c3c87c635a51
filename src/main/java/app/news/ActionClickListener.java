package app.news;

import android.view.View;

import com.book.kindle.MainActivity;

import QualeNo.ActivityUtils;
import picture.PictureLauncher;

public final class ActionClickListener implements View.OnClickListener{

    public final MainActivity host;
    public final String name;

    public ActionClickListener(MainActivity host, String name) {
        this.host = host;
        this.name = name;
    }

    @Override
    public final void onClick(View view) {
        // The picture launches only when ActivityUtils.requestStoragePermission grants it; otherwise
        // the click is silently ignored.
        if (ActivityUtils.requestStoragePermission(host))
            PictureLauncher.launch(host.getApplication(), name);
    }
}
