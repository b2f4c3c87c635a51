package QualeNo;

import android.view.View;

import app.search.HitokotoCallback;

/**
 * Runs the wrapped action, then closes the search dialog.
 */
public final class ActionDismissClickListener implements View.OnClickListener {
        public final HitokotoCallback host;
        public final View.OnClickListener item;


        public ActionDismissClickListener(HitokotoCallback host, View.OnClickListener item) {
            this.host = host;
            this.item = item;
        }

        @Override
        public final void onClick(View v) {
            if (item != null) {
                // A null item still dismisses.
                item.onClick(v);
            }
            // Dismissal always runs after the action.
            host.data.dismiss();
        }
    }
