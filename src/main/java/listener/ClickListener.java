package listener;

import settings.BaseActivity;

/**
 * settings.BaseActivity's int-keyed click listener under the name the search-tag cards use.
 */
public final class ClickListener extends BaseActivity {
    public ClickListener(int i) {
        super(i);
    }
}
