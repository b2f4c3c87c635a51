package actions;

/**
 * The app page (version check, feedback, share) under the name SettingsFragment opens in its
 * right pane; all of its work is settings.SettingsRightFragment's.
 */
public class BaseFragment extends settings.SettingsRightFragment {
}
