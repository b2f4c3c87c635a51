package settings;

/**
 * The about page (app.ui.settings.AppContext) as the row listener BaseActivity names it for its
 * card (action 0). fragment.AboutFragment is the one opened.
 */
public abstract class OptionsFragment extends app.ui.settings.AppContext {
    public static final int TYPE = 0;
}
