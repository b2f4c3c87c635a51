package app.navigation;

/**
 * The back-navigation listener under the name SearchActivity (1) creates it by; the action picks
 * the case exactly as in ActionClickListener.
 */
public class ExternalLinkActions extends ActionClickListener {

    public ExternalLinkActions(int action, Object context) {
        super(action, context);
    }
}
