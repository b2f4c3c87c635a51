/*
 * Click listener whose branch is fixed by the int passed to its constructor. onClick switches on
 * that int, handles 0 to 4 one by one, and sends every other value, such as the 5 used for the
 * share card in SettingsRightFragment, to the default case.
 */
package settings;

import android.view.View;

import com.book.kindle.ui.fragments.SettingsFragment;

public class BaseActivity implements View.OnClickListener {
    /**
     * Set once, so every click on this listener takes the same branch.
     */
    public final int action;

    public BaseActivity(int i) {
        this.action = i;
    }

    // Each case only reads a static field of the class the action belongs to.
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                int i = OptionsFragment.TYPE;
                return;
            }
            case 1: {
                int i = ProfileFragment.MODE;
                return;
            }
            case 2: {
                int i = ProfileFragment.MODE;
                return;
            }
            case 3: {
                int i = SettingsFragment.FLAG;
                return;
            }
            case 4: {
                int i = SettingsFragment.FLAG;
                return;
            }
            default: {
                int i = SettingsRightFragment.refreshLayout;
                return;
            }
        }
    }
}
