package app.ui.settings;

import settings.BaseActivity;

/**
 * A donation card listener under the name DonateFragment creates it by; the action number works
 * exactly as in settings.BaseActivity.
 */
public class ClickListener extends BaseActivity {

    public ClickListener(int i) {
        super(i);
    }
}
