package pages;

/**
 * The nice-story detail page as ui.AcrosticFragment case 9 knows it: pull-to-refresh reloads the
 * current story. pages.GutenbergSearchFragment is the one opened.
 */
public abstract class ReloadingListFragment extends app.news.GutenbergSearchFragment {
    public static final int DEFAULT_PAGE = 0;
}
