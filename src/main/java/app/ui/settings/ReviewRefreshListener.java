package app.ui.settings;

import ui.AcrosticFragment;

/**
 * The page-request reply and pull-to-refresh listener under the name the Douban list pages create
 * it by; the type picks the branch exactly as in ui.AcrosticFragment.
 */
public class ReviewRefreshListener extends AcrosticFragment {

    public ReviewRefreshListener(int type, Object data) {
        super(type, data);
    }
}
