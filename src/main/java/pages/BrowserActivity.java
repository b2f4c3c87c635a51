package pages;

/**
 * The history-today page under the name FragmentRootRightActivity opens it by; all of its work is
 * app.news.BrowserActivity's.
 */
public class BrowserActivity extends ContentFragment {
}
