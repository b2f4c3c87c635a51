package app.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Base of the app's lists with several row layouts (one per item type, registered by the
 * subclass with addItemType). Each row is bound by the subclass's item.
 */
public abstract class MultiItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public abstract void item(BaseViewHolder holder, Object item);

    @Override
    protected final void convert(BaseViewHolder holder, MultiItemEntity item) {
        item(holder, item);
    }

    // Registers the views whose taps go to the adapter's child click listener.
    public final void onResponse(int... viewIds) {
        addChildClickViewIds(viewIds);
    }
}
