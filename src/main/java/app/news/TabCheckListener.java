package app.news;

import android.widget.RadioGroup;

public final class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final AcrosticFragment page;

    public TabCheckListener(AcrosticFragment page) {
        this.page = page;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        AcrosticFragment tabPage = this.page;
        int i2 = AcrosticFragment.contentView;
        // i is the checked button's view id, or -1 when the check clears.
        tabPage.applyOption(i);
    }
}
