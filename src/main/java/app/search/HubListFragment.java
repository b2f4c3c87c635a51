package app.search;

/**
 * The 鸠摩搜书 search tab under the name SearchActivity adds it by; all of its work is
 * HubSearchFragment's.
 */
public class HubListFragment extends HubSearchFragment {
}
