package adapters;

import java.util.List;

import app.books.ui.MultiTypeAdapter;

/**
 * The about grid's adapter (app.books.ui.MultiTypeAdapter) under the name settings.AboutListFragment
 * uses; setData hands over the whole row list.
 */
public class AboutAdapter extends MultiTypeAdapter {

    public AboutAdapter(int type) {
        super(type);
    }

    /** Replaces the rows with the given list (BRVAH setList). */
    public void setData(List items) {
        setList(items);
    }
}
