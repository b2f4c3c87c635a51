package app.ui.settings;

/**
 * The donation page under the name SettingsClickListener opens in the settings' right pane; all of
 * its work is DonateFragment's.
 */
public class AboutListFragment extends settings.ProfileFragment {
}
