package app.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A list row that picks its layout by mode: the multi-type adapter reads the mode as the item type.
 */
public interface ModeHolder extends MultiItemEntity {
    int getMode();

    @Override
    default int getItemType() {
        return getMode();
    }
}
