package app.util;

import android.content.Context;

import app.search.HitokotoCallback;

/**
 * The dialog shown while a page loads: a HitokotoCallback dialog whose create builds it (initView)
 * before the title and message are set.
 */
public final class LoadingDialog extends HitokotoCallback {
    public LoadingDialog(Context context) {
        super(context);
    }

    public final void create() {
        initView();
    }
}
