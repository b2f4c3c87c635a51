package base;

import app.click.MenuClickListener;

/**
 * The shared click listener under the name WebViewActivity (2, back) creates it by; the item code
 * picks the action exactly as in MenuClickListener.
 */
public class ClickDispatcher extends MenuClickListener {

    public ClickDispatcher(int i, Object obj) {
        super(i, obj);
    }
}
