package app.navigation;

import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.book.kindle.ui.activitys.SearchActivity;

import app.ui.settings.AppContext;
import app.ui.settings.DonateFragment;
import settings.SettingsRightFragment;

/**
 * Item picks which static field a click reads. Any value other than 0, 1 or 2 goes to the default
 * case.
 */
public class ClickHandler implements View.OnClickListener  {
    public final int item;

    public ClickHandler(int item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Each case only reads a static field; the click has no other effect
        switch (item) {
            case 0:
                ActionBar value = SearchActivity.helper;
                return;
            case 1:
                int homeIndex = AppContext.DEFAULT_INDEX;
                return;
            case 2:
                int listIndex = DonateFragment.TYPE;
                return;
            // Negative values and values above 2 all read SettingsRightFragment.refreshLayout.
            default:
                int detailIndex = SettingsRightFragment.refreshLayout;
                return;
        }
    }
}
