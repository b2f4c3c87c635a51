package fragment;

/**
 * The donation page under the name SettingsRightActivity opens it by; all of its work is
 * app.ui.settings.DonateFragment's.
 */
public class JokeHost extends settings.ProfileFragment {
}
