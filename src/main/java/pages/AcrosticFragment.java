package pages;

/**
 * The acrostic poem page under the name FragmentRootRightActivity opens it by; all of its work is
 * app.news.AcrosticFragment's.
 */
public class AcrosticFragment extends app.news.AcrosticFragment {
}
