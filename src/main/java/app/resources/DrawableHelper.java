/*
 * Looks up a drawable for a context and resource id through one static call to AppCompatResources.
 */
package app.resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Drawables by resource id, vector drawables included.
 */
public final class DrawableHelper {
    public static Drawable getDrawable(Context context, int id) {
        // The given context's theme is the one the drawable's attributes resolve against.
        return AppCompatResources.getDrawable(context, id);
    }
}
