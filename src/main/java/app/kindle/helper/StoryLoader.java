package app.kindle.helper;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toast helper: makeText builds a Toast of LENGTH_SHORT; the caller shows it.
 */
public final class StoryLoader {

    private StoryLoader() {
    }

    public static Toast makeText(Context context, CharSequence text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }
}
