package handlers;

import app.click.MenuClickListener;

/**
 * The shared click listener under the name SettingsFragment (4, the open-source row) creates it
 * by; the item code picks the action exactly as in MenuClickListener.
 */
public class LinkClickListener extends MenuClickListener {

    public LinkClickListener(int i, Object obj) {
        super(i, obj);
    }
}
