package actions;

import com.book.kindle.ui.fragments.SettingsFragment;

import app.ui.settings.SettingsClickListener;

/**
 * A settings row listener under the name SettingsFragment creates it by; the item number picks the
 * action exactly as in app.ui.settings.SettingsClickListener.
 */
public class SettingsItemListener extends SettingsClickListener {

    public SettingsItemListener(SettingsFragment host, int item) {
        super(host, item);
    }
}
