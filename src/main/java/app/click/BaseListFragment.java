package app.click;

import androidx.fragment.app.FragmentActivity;

/**
 * A BingWallpaperFragment that loads its list page by page; isLoading is true while a page
 * request is in flight, so scrolling does not fetch the same page twice.
 */
public abstract class BaseListFragment extends BingWallpaperFragment {
    public boolean isLoading;

    public BaseListFragment() {
        super();
    }

    public BaseListFragment(boolean showHeader) {
        super(showHeader);
    }

    // The activity the page is shown in, as the Glide and list context.
    public final FragmentActivity host() {
        return requireActivity();
    }
}
