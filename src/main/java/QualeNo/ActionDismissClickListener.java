/*
 * Click listener that forwards the click to an optional wrapped listener, then dismisses the host
 * GutenbergSearchFragment's dialog.
 */
package QualeNo;

import android.view.View;

public final class ActionDismissClickListener implements View.OnClickListener {
        public final GutenbergSearchFragment host;
        public final View.OnClickListener item;


        public ActionDismissClickListener(GutenbergSearchFragment host, View.OnClickListener item) {
            this.host = host;
            this.item = item;
        }

        @Override
        public final void onClick(View v) {
            if (item != null) {
                item.onClick(v);
            }
            // Runs after the wrapped listener and outside the null check, so the dialog closes
            // even when item is null.
            host.dialog.dismiss();
        }
    }
