/*
 * Forwards RadioGroup check changes to AcrosticFragment.selectTab.
 */
package news;

import android.widget.RadioGroup;

import app.news.AcrosticFragment;

public final class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final AcrosticFragment context;
    public TabCheckListener(AcrosticFragment context) {
        this.context = context;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        int state = AcrosticFragment.tabState;
        // i is the id of the newly checked button, or -1 when the check is cleared.
        this.context.selectTab(i);
    }
}
