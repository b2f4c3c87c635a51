package fragment;

/**
 * The about page under the name SettingsRightActivity opens it by; all of its work is
 * app.ui.settings.AppContext's.
 */
public class AboutFragment extends settings.OptionsFragment {
}
