package app.adapter;

import androidx.annotation.LayoutRes;

import java.util.List;

/**
 * Base of the app's multi-type list adapter: a single-layout list that can also tell the list
 * view its size changed after the items were emptied.
 */
public abstract class BaseItemAdapter extends BaseListAdapter {

    public BaseItemAdapter(@LayoutRes int layoutResId, List<Object> data) {
        super(layoutResId, data);
    }

    // Notifies the list view of the new item count, e.g. 0 after the list was cleared.
    public final void resetPosition(int size) {
        compatibilityDataSizeChanged(size);
    }
}
