package app.adapter;

import androidx.annotation.LayoutRes;

import java.util.List;

/**
 * Base of the app's single-layout lists: a BRVAH adapter over items of any type, each row bound
 * by the subclass's convert.
 */
public abstract class BaseListAdapter extends adapter.BaseListAdapter {

    public BaseListAdapter(@LayoutRes int layoutResId, List<Object> data) {
        super(layoutResId, data);
    }
}
