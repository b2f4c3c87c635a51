package listener;

import app.navigation.ActionClickListener;

/**
 * The back-navigation listener under the name SettingsRightActivity (2) creates it by; the action
 * picks the case exactly as in app.navigation.ActionClickListener.
 */
public class IndexedClickListener extends ActionClickListener {

    public IndexedClickListener(int action, Object context) {
        super(action, context);
    }
}
