package utils;

import android.content.Context;
import android.widget.LinearLayout;

import app.search.HitokotoCallback;

/**
 * The dialog helper with its content area named content: init() builds the views, then the page
 * adds its own list to content.
 */
public class DialogBuilder extends HitokotoCallback {
    public LinearLayout content;

    public DialogBuilder(Context context) {
        super(context);
    }

    @Override
    public void init() {
        super.init();
        content = mainLayout;
    }
}
