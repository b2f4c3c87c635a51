/*
 * Passes radio group selection changes to AcrosticFragment.selectIndex.
 */
package app.news;

import android.widget.RadioGroup;

public final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final AcrosticFragment context;

    public CheckedChangeListener(AcrosticFragment fragment) {
        this.context = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        AcrosticFragment fragment = this.context;
        int initialValue = AcrosticFragment.INITIAL_VALUE;
        // This is the view id of the checked button, or -1 when the check is cleared.
        fragment.selectIndex(checkedId);
    }
}
