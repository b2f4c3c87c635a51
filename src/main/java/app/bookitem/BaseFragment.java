package app.bookitem;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of paged list pages: app.base.BaseFragment, binding recyclerView in initView. page is the
 * index of the page to load.
 */
public abstract class BaseFragment extends app.base.BaseFragment {
    public int page;
    public RecyclerView recyclerView;

    public BaseFragment(int layoutRes) {
        super(layoutRes);
    }
}
