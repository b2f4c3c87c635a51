/*
 * Content item tagged with a mode: the one-string constructor sets mode 1, the three-string
 * constructor sets mode 2.
 */
package app.click;

import app.model.ModeHolder;

public final class ItemMode extends ContentHelper implements ModeHolder {

    public int mode;

    public ItemMode(String str) {
        super(str);
        this.mode = 1;
    }

    public ItemMode(String str, String str2, String str3) {
        super(str, str2, str3);
        this.mode = 2;
    }

    @Override
    public final int getMode() {
        return this.mode;
    }
}
