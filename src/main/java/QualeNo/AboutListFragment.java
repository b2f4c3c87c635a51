/*
 * Click listener that runs an optional wrapped listener, then dismisses the dialog held by the
 * given GutenbergSearchFragment.
 */
package QualeNo;

import android.view.View;

public final class AboutListFragment implements View.OnClickListener {
        public final GutenbergSearchFragment host;
        public final View.OnClickListener item;


        public AboutListFragment(GutenbergSearchFragment host, View.OnClickListener item) {
            this.host = host;
            this.item = item;
        }

        @Override
        public final void onClick(View v) {
            // A null item is allowed; the dialog is still dismissed.
            if (item != null) {
                item.onClick(v);
            }
            host.dialog.dismiss();
        }
    }
