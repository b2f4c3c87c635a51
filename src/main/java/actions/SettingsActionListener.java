package actions;

import com.book.kindle.ui.fragments.SettingsFragment;

import settings.ShuDanItemClickListener;

/**
 * A settings row listener under the name SettingsFragment creates it by; the row index picks the
 * action exactly as in settings.ShuDanItemClickListener.
 */
public class SettingsActionListener extends ShuDanItemClickListener {

    public SettingsActionListener(SettingsFragment host, int switcher) {
        super(host, switcher);
    }
}
