/*
 * Wraps a row view and a SparseArray from view id to child view, which the adapter fills lazily
 * during binding.
 */
package app.shelf.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ViewCacheHolder<T> extends RecyclerView.ViewHolder {

    public final SparseArray<View> views = new SparseArray<>();

    public ViewCacheHolder(@NonNull View itemView) {
        super(itemView);
    }
}
