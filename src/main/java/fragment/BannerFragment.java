package fragment;

/**
 * The open-source projects page under the name SettingsRightActivity opens it by; all of its work
 * is app.ui.settings.BannerFragment's.
 */
public class BannerFragment extends app.ui.settings.BannerFragment {
}
