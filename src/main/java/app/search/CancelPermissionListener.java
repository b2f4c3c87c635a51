/*
 * Click listener that does nothing on click.
 */
package app.search;

import android.view.View;

public final class CancelPermissionListener implements View.OnClickListener {
    public CancelPermissionListener() {}
    @Override
    public final void onClick(View v) {}
}
