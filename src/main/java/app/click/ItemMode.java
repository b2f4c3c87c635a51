package app.click;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class ItemMode extends ContentHelper implements MultiItemEntity {

    public int mode;

    /**
     * Mode is 1 for the single-argument form and 2 for the three-argument form.
     */
    public ItemMode(String str) {
        super(str);
        this.mode = 1;
    }

    public ItemMode(String str, String str2, String str3) {
        super(str, str2, str3);
        this.mode = 2;
    }

    @Override
    public final int getItemType() {
        return this.mode;
    }
}
