package listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import adapter.BaseListAdapter;

/**
 * Tap on a registered child view of a list row: the position, the view tapped and the adapter
 * holding the rows. Given to a BRVAH adapter (a BaseListAdapter) as its child click listener.
 */
public interface OnChildClickListener extends OnItemChildClickListener {
    void onItemChildClick(int position, View view, BaseListAdapter adapter);

    @Override
    default void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        onItemChildClick(position, view, (BaseListAdapter) adapter);
    }
}
