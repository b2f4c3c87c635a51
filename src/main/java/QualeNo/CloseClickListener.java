/*
 * Click listener for a ChoiceDialog button: it calls the optional wrapped listener, then dismisses
 * the host's dialog.
 */
package QualeNo;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final ChoiceDialog host;
    public final View.OnClickListener item;

    public CloseClickListener(ChoiceDialog host, View.OnClickListener item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // A null item just dismisses.
        if (item != null) {
            item.onClick(v);
        }
        host.dialog.dismiss();
    }


}
