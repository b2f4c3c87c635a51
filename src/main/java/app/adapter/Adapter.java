package app.adapter;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Base of the app's BRVAH lists that show a status view (searching, no data, load error) while
 * they have no rows.
 */
public abstract class Adapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public Adapter(@LayoutRes int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    // Shows the view in place of the rows while the list is empty.
    public final void show(View view) {
        setEmptyView(view);
    }

    // Adds one row at the end of the list (BRVAH addData).
    public final void add(T item) {
        addData(item);
    }

    // Replaces the rows with the given list (BRVAH setList).
    public void setData(List<T> items) {
        setList(items);
    }
}
