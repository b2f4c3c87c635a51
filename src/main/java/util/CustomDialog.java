package util;

import android.content.Context;

import app.search.HitokotoCallback;

/**
 * The dialog helper as the search pages drive it: setup() builds the views (initView), then the
 * page adds its own list to contentLayout.
 */
public class CustomDialog extends HitokotoCallback {

    public CustomDialog(Context context) {
        super(context);
    }

    public final void setup() {
        initView();
    }
}
