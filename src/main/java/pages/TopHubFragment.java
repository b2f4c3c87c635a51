package pages;

/**
 * The hot-list hub page under the name FragmentRootRightActivity opens it by; all of its work is
 * app.news.TopHubFragment's.
 */
public class TopHubFragment extends CatalogFragment {
}
