/*
 * Forwards each radio group selection change to the tab page.
 */
package app.news;

import android.widget.RadioGroup;

public final class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final TabPage page;

    public TabCheckListener(TabPage page) {
        this.page = page;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        TabPage tabPage = this.page;
        int i2 = TabPage.STATE;
        // The id is -1 when the group's selection is cleared.
        tabPage.onTabChecked(i);
    }
}
