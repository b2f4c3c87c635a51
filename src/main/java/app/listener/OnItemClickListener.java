package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * Click on a list row: the position, the view tapped and the adapter holding the rows. It can be
 * given to a BRVAH adapter as its row click listener or as its child click listener (for the
 * child ids the adapter registers); both arrive here.
 */
public interface OnItemClickListener
        extends com.chad.library.adapter.base.listener.OnItemClickListener, OnItemChildClickListener {
    void onItemClick(int position, View view, BaseQuickAdapter adapter);

    @Override
    default void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        onItemClick(position, view, adapter);
    }

    @Override
    default void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        onItemClick(position, view, adapter);
    }
}
