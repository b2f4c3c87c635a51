package app.news;

import android.util.SparseIntArray;
import android.widget.ImageView;

import com.book.kindle.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.adapter.MultiItemAdapter;
import app.click.ItemMode;

public final class ActivityProvider extends MultiItemAdapter {
    public ActivityProvider() {
        // Item type 1 is a section title, item type 2 is an entry with a cover
        addItemType(1, R.layout.item_tophub_title);
        addItemType(2, R.layout.item_tophub_item);
        onResponse(R.id.onClick);
    }

    @Override
    public final void item(BaseViewHolder holder, Object item) {
        // Every item must be an ItemMode, or this cast throws.
        ItemMode itemMode = (ItemMode) item;
        int i = itemMode.mode;
        // In titles context holds the text; in entries it is the cover source Glide loads. Other
        // modes leave the row unbound.
        if (i == 1) {
            holder.setText(R.id.title, itemMode.context);
        } else if (i == 2) {
            holder.setText(R.id.title, itemMode.data);
            Glide.with(getContext()).load(itemMode.context).into((ImageView) holder.getView(R.id.cover));
        }
    }

    /**
     * Lets the hub page report the emptied list; the adapter's own size check is protected.
     */
    public final void onDataSizeChanged(int size) {
        compatibilityDataSizeChanged(size);
    }
}
