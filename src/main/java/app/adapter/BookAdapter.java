package app.adapter;

import app.ui.settings.MultiTypeAdapter;

/**
 * app.ui.settings.MultiTypeAdapter under the name the Bing wallpaper page uses; the view type
 * picks the row layout as there.
 */
public final class BookAdapter extends MultiTypeAdapter {
    public BookAdapter(int viewType) {
        super(viewType);
    }
}
