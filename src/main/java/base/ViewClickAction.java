package base;

import app.click.MenuClickListener;

/**
 * The shared click listener under the name MovieCalendarRightFragment (8, search the movie) creates
 * it by; the item code picks the action exactly as in MenuClickListener.
 */
public class ViewClickAction extends MenuClickListener {

    public ViewClickAction(int i, Object obj) {
        super(i, obj);
    }
}
