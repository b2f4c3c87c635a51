package actions;

import settings.BaseActivity;

/**
 * A settings row listener under the name SettingsFragment creates it by; the action number works
 * exactly as in settings.BaseActivity.
 */
public class BookItem extends BaseActivity {

    public BookItem(int i) {
        super(i);
    }
}
