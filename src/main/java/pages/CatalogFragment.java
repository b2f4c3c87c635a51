package pages;

/**
 * The hot-list hub page as ui.AcrosticFragment's default branch knows it: the reply to its list
 * request is applied to a CatalogFragment. pages.TopHubFragment is the one opened.
 */
public abstract class CatalogFragment extends app.discover.HotListFragment {
    public static final int DEFAULT_SOURCE = 0;
}
