package app.adapter;

import android.view.View;

import androidx.annotation.LayoutRes;

import java.util.List;

/**
 * Base of the adapters the search tabs show: a BRVAH list whose content view (searching,
 * load error, no data) stands in while it has no rows.
 */
public abstract class SearchResultAdapter<T> extends Adapter<T> {

    public SearchResultAdapter(@LayoutRes int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    // The view shown while the list has no rows.
    public final void setContent(View view) {
        setEmptyView(view);
    }
}
