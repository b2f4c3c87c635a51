package app.ui;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

/**
 * A Context wrapped with a theme overlay; overlayResId is the overlay style it applies, so a
 * wrapper can tell that a Context already carries that overlay.
 */
public class ThemedContext extends ContextThemeWrapper {
    public final int overlayResId;

    public ThemedContext(Context base, int overlayResId) {
        super(base, overlayResId);
        this.overlayResId = overlayResId;
    }
}
