package settings;

/**
 * The donation page (app.ui.settings.DonateFragment) as the row listener BaseActivity names it for
 * its payment cards (actions 1 and 2). fragment.JokeHost is the one opened.
 */
public abstract class ProfileFragment extends app.ui.settings.DonateFragment {
    public static final int MODE = 0;
}
