package app.common;

import android.content.Context;
import android.view.View;

import app.search.HitokotoCallback;

/**
 * The dialog helper holding a link list: setButton(text, listener) is its one (negative) button,
 * which closes the dialog before running the listener, if any.
 */
public class ListDialog extends HitokotoCallback {

    public ListDialog(Context context) {
        super(context);
    }

    public final void setButton(String text, View.OnClickListener listener) {
        setNegativeButton(text, listener);
    }
}
