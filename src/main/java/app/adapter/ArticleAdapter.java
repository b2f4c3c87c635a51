package app.adapter;

import app.books.ui.MultiTypeAdapter;

/**
 * app.books.ui.MultiTypeAdapter under the name the 美文 list page uses; the type picks the row
 * layout as there.
 */
public final class ArticleAdapter extends MultiTypeAdapter {
    public ArticleAdapter(int type) {
        super(type);
    }
}
