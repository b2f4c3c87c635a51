package listener;

import app.navigation.ActionClickListener;

/**
 * app.navigation.ActionClickListener's click branches under the name the history-today page
 * creates; `action` picks the branch as there.
 */
public final class DispatchClickListener extends ActionClickListener {
    public DispatchClickListener(int action, Object context) {
        super(action, context);
    }
}
