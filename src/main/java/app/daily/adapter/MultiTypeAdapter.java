/*
 * View holder for one row that caches each findViewById result by resource id, so repeated getView
 * calls for the same id search the row's view tree only once.
 */
package app.daily.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder of one 知乎日报 row. getView caches each findViewById result per id.
 */
public final class MultiTypeAdapter extends RecyclerView.ViewHolder {
    public final SparseArray<View> views = new SparseArray<>();

    public MultiTypeAdapter(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public final <T extends View> T getView(int resId) {
        View view = views.get(resId);
        // An id not found stores null, so that lookup runs again on every call.
        if (view == null) {
            view = itemView.findViewById(resId);
            views.put(resId, view);
        }
        // The cast is unchecked, so a wrong T fails with ClassCastException only where the caller
        // assigns the result.
        return (T) view;
    }
}
