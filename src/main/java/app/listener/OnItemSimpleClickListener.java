package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * Click on a list row when only the position and the adapter holding the rows matter. Given to a
 * BRVAH adapter as its child click listener (for the child ids the adapter registers).
 */
public interface OnItemSimpleClickListener extends OnItemChildClickListener {
    void onItemClick(int position, BaseQuickAdapter adapter);

    @Override
    default void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        onItemClick(position, adapter);
    }
}
