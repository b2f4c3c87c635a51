package adapters;

import android.content.Context;

import app.books.ui.GridAdapter;

/**
 * The settings grid's adapter (app.books.ui.GridAdapter) under the name the settings page holder
 * uses.
 */
public final class AboutListAdapter extends GridAdapter {
    public AboutListAdapter(Context context) {
        super(context);
    }
}
