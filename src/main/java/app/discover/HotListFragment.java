package app.discover;

/**
 * The hot-list hub page as app.ui.settings.ParseTask's default branch knows it: the parsed boards
 * are added to a HotListFragment's list. pages.TopHubFragment is the one opened.
 */
public abstract class HotListFragment extends app.news.TopHubFragment {
    public static final int itemCount = 0;
}
