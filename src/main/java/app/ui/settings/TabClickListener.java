/*
 * Switches on the item code fixed at construction; codes 0 to 3 each read a type constant into a
 * local, and any other code falls to default.
 */
package app.ui.settings;

import android.view.View;

public final class TabClickListener implements View.OnClickListener {

    public final int item;

    /**
     * item never changes after this, so an instance always takes the same case.
     */
    public TabClickListener(int item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // each case only reads a static constant and does nothing else
        switch (item) {
            case 0: {
                int type = AppContext.DEFAULT_INDEX;
                break;
            }
            case 1: {
                int type = DonateFragment.TYPE;
                break;
            }
            case 2: {
                int type = DonateFragment.TYPE;
                break;
            }
            case 3: {
                int type = HomeFragment.DEFAULT_INDEX;
                break;
            }
            default:
                break;
        }
    }
}
