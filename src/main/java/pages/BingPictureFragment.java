package pages;

/**
 * The Bing wallpaper list under the name FragmentRootRightActivity opens it by; all of its work is
 * app.news.BingWallpaperFragment's.
 */
public class BingPictureFragment extends ResettingListFragment {
}
