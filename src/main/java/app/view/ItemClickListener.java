package app.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import app.click.ItemHolder;

/**
 * Tap on a registered child view of a list row: the position, the view tapped and the adapter
 * holding the rows. Given to a BRVAH adapter that is an ItemHolder as its child click listener.
 */
public interface ItemClickListener extends OnItemChildClickListener {
    void onItemClick(int position, View view, ItemHolder holder);

    @Override
    default void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        onItemClick(position, view, (ItemHolder) adapter);
    }
}
