package adapter;

import app.ui.settings.MultiTypeAdapter;

/**
 * app.ui.settings.MultiTypeAdapter under the name the history-today page uses; the view type
 * picks the row layout as there.
 */
public final class ArticleAdapter extends MultiTypeAdapter {
    public ArticleAdapter(int viewType) {
        super(viewType);
    }
}
