package picture;

import android.content.ContextWrapper;

import com.bumptech.glide.Glide;

import app.kindle.helper.AppContext;

/**
 * Saves a picture: Glide downloads it to its cache, and AppContext then copies the file into
 * Downloads.
 */
public final class PictureLauncher {

    private PictureLauncher() {
    }

    public static void launch(ContextWrapper context, String url) {
        Glide.with(context).downloadOnly().load(url).into(new AppContext(context));
    }
}
