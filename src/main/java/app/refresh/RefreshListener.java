package app.refresh;

import ui.AcrosticFragment;

/**
 * ui.AcrosticFragment under the name the reader page's refresh listener uses; the type picks the
 * branch as there.
 */
public final class RefreshListener extends AcrosticFragment {
    public RefreshListener(int type, Object data) {
        super(type, data);
    }
}
