package app.navigation;

import android.view.View;

import com.book.kindle.ui.activitys.SearchActivity;

import about.AboutUsActivity;
import pages.DetailPage;
import pages.HomePage;
import pages.ListPage;

/**
 * Item picks which static field a click reads. Any value other than 0, 1 or 2 goes to the default
 * case.
 */
public final class ClickHandler implements View.OnClickListener  {
    public final int item;

    public ClickHandler(int item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Each case only reads a static field; the click has no other effect
        switch (item) {
            case 0:
                AboutUsActivity value = SearchActivity.aboutUsActivity;
                return;
            case 1:
                int homeIndex = HomePage.index;
                return;
            case 2:
                int listIndex = ListPage.index;
                return;
            // Negative values and values above 2 all read DetailPage.index.
            default:
                int detailIndex = DetailPage.index;
                return;
        }
    }
}
