package app.ui.settings;

/**
 * The Douban book list under the name BookListActivity opens it by; all of its work is
 * BingWallpaperFragment's.
 */
public class BookListFragment extends BingWallpaperFragment {

    public BookListFragment(String baseUrl) {
        super(baseUrl);
    }
}
