package adapter;

import androidx.annotation.LayoutRes;

import java.util.List;

import app.adapter.SearchResultAdapter;
import app.click.ItemHolder;

/**
 * Base of the single-layout lists whose rows may be of any type (each bound by the subclass's
 * convert); child taps are reported to a listener.OnChildClickListener or an
 * app.view.ItemClickListener.
 */
public abstract class BaseListAdapter extends SearchResultAdapter<Object> implements ItemHolder {

    public BaseListAdapter(@LayoutRes int layoutResId, List<Object> data) {
        super(layoutResId, data);
    }
}
