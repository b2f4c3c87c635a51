package base;

import app.click.MenuClickListener;

/**
 * The shared click listener under the name SettingsActivity (1, back) and FragmentRootActivity
 * (6, the about dialog's button) create it by; the item code picks the action exactly as in
 * MenuClickListener.
 */
public class CircleCropTransform extends MenuClickListener {

    public CircleCropTransform(int i, Object obj) {
        super(i, obj);
    }
}
