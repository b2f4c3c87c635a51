/*
 * Reuses AboutListAdapter for ColorHelper.Item entries and makes each item's id equal to its
 * position.
 */
package app.books.ui;

import android.content.Context;

import app.navigation.ColorHelper;
import ui.AboutListAdapter;

public class GridAdapter  extends AboutListAdapter<ColorHelper.Item> {

    public GridAdapter(Context context) {
        super(context);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
