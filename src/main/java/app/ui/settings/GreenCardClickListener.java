package app.ui.settings;

import settings.BaseActivity;

/**
 * The about page's card listener under the name AppContext creates it by; the action number works
 * exactly as in settings.BaseActivity.
 */
public class GreenCardClickListener extends BaseActivity {

    public GreenCardClickListener(int i) {
        super(i);
    }
}
