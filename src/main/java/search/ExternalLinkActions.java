package search;

import app.navigation.ActionClickListener;

/**
 * The today card's listener under the name MovieCalendarFragment (6) creates it by; the action
 * picks the case exactly as in app.navigation.ActionClickListener.
 */
public class ExternalLinkActions extends ActionClickListener {

    public ExternalLinkActions(int action, Object context) {
        super(action, context);
    }
}
