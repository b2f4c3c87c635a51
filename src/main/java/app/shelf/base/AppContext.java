/*
 * Abstract CursorAdapter base that starts with no cursor and keeps a resource id and a layout
 * inflater obtained from the given context.
 */
package app.shelf.base;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.cursoradapter.widget.CursorAdapter;

public abstract class AppContext extends CursorAdapter {

    public int themeResId;
    public int layoutResId;
    public LayoutInflater inflater;

    @Deprecated
    public AppContext(Context context, int themeResId) {
        super(context, null);
        this.themeResId = themeResId;
        // Both ids come from the same constructor argument.
        this.layoutResId = themeResId;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
}
