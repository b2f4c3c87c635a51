package listeners;

import app.navigation.ActionClickListener;

/**
 * The back-navigation listener under the name BookListActivity (0) creates it by; the action
 * picks the case exactly as in app.navigation.ActionClickListener.
 */
public class ActivityClickListener extends ActionClickListener {

    public ActivityClickListener(int action, Object context) {
        super(action, context);
    }
}
