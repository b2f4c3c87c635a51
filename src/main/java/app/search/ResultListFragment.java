package app.search;

/**
 * A search-result tab (app.search.BaseFragment) under the name app.search.ItemChildClickListener
 * takes; it adds no members.
 */
public abstract class ResultListFragment extends BaseFragment {
}
