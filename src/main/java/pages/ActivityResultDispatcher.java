package pages;

/**
 * The daily-article page under the name FragmentRootRightActivity opens it by; all of its work is
 * app.news.TodayOneWordFragment's.
 */
public class ActivityResultDispatcher extends app.news.TodayOneWordFragment {
}
