package fragment;

/**
 * The app page (version check, feedback, share) under the name SettingsRightActivity opens it by;
 * all of its work is settings.SettingsRightFragment's.
 */
public class AppFragment extends settings.SettingsRightFragment {
}
