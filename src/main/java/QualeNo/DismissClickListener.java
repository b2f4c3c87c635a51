/*
 * Wraps an optional click listener for a ChoiceDialog and dismisses the host dialog after it runs,
 * whether or not one was given.
 */
package QualeNo;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
        public final ChoiceDialog host;
        public final View.OnClickListener item;


        public DismissClickListener(ChoiceDialog host, View.OnClickListener item) {
            this.host = host;
            this.item = item;
        }

        @Override
        public final void onClick(View v) {
            if (item != null) {
                item.onClick(v);
            }
            // Dismissal is unconditional.
            host.dialog.dismiss();
        }


    }
