/*
 * Wraps a RecyclerView row view and caches its child views by resource id, so repeated getView
 * calls skip findViewById.
 */
package app.books.ui;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewHolderBase extends RecyclerView.ViewHolder {

    public View data;
    public SparseArray<View> context;

    public ViewHolderBase(View itemView) {
        super(itemView);
        this.data = itemView;
        this.context = new SparseArray<>();
    }

    @SuppressWarnings("unchecked")
    public final <T extends View> T getView(int resId) {
        View view = context.get(resId);
        // A null lookup result is cached too, so an id missing from the row is searched again on
        // every call.
        if (view == null) {
            view = data.findViewById(resId);
            context.put(resId, view);
        }
        return (T) view;
    }
}
