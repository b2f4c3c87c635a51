package pages;

/**
 * The Bing wallpaper list as ui.AcrosticFragment case 6 knows it: pull-to-refresh empties it and
 * loads page 0 again. pages.BingPictureFragment is the one opened.
 */
public abstract class PagedListFragment extends app.news.BingWallpaperFragment {
}
