package pages;

/**
 * The nice-story detail page (title, cover, text of one story) under the name the FragmentRoot
 * activities open it by; all of its work is app.news.GutenbergSearchFragment's.
 */
public class GutenbergSearchFragment extends ReloadingListFragment {
}
