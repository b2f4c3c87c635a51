package app.util;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import app.search.HitokotoCallback;

/**
 * The dialog helper as the Gutenberg page drives it: mode() builds the views, activity(title)
 * sets the title, contentView takes the page's list and close(text, listener) is the closing
 * (negative) button.
 */
public class BookCard extends HitokotoCallback {
    public LinearLayout contentView;

    public BookCard(Context context) {
        super(context);
    }

    public final void mode() {
        initView();
        contentView = mainLayout;
    }

    public final void activity(String title) {
        setTitle(title);
    }

    public final void close(String text, View.OnClickListener listener) {
        setNegativeButton(text, listener);
    }
}
