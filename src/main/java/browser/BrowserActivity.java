package browser;

import app.click.BaseRefreshFragment;
import app.ui.settings.MultiTypeAdapter;

/**
 * The Douban tag page (ui.CategoryFragment) as its loaders see it: the swipe list whose adapter
 * CancelPermissionListener (case 0) fills with one row per tag.
 */
public abstract class BrowserActivity extends BaseRefreshFragment {
    public static final int SOME_FLAG = 0;

    // Rows of type 3: tag name and count.
    public MultiTypeAdapter adapter;

    public BrowserActivity(int layout) {
        super(layout);
    }
}
