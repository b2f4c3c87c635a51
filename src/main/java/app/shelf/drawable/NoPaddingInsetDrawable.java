/*
 * InsetDrawable that draws the wrapped drawable with the four given insets but reports no padding
 * and a minimum size of -1.
 */
package app.shelf.drawable;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

import androidx.annotation.NonNull;

public final class NoPaddingInsetDrawable extends InsetDrawable {
    public NoPaddingInsetDrawable(Drawable drawable, int inset, int inset2, int inset3, int inset4) {
        super(drawable, inset, inset2, inset3, inset4);
    }

    @Override
    public boolean getPadding(@NonNull Rect padding) {
        // Returning false tells callers there is no padding, instead of the inset-based padding
        // InsetDrawable reports.
        return false;
    }

    // Reports no intrinsic minimum size
    @Override
    public int getMinimumHeight() { return -1; }

    /**
     * Same as the height.
     */
    @Override
    public int getMinimumWidth() { return -1; }
}
