package QualeNo;

import android.view.View;

import app.search.HitokotoCallback;

/**
 * Runs the wrapped action first, then closes the host dialog.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final HitokotoCallback host;
    public final View.OnClickListener item;

    public CloseClickListener(HitokotoCallback host, View.OnClickListener item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Null item only dismisses.
        if (item != null) {
            item.onClick(v);
        }
        host.data.dismiss();
    }


}
