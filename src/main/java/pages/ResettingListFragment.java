package pages;

/**
 * The Bing wallpaper list as ui.AcrosticFragment case 10 knows it: the page is reset to 0 before
 * the list is emptied and reloaded. pages.BingPictureFragment is the one opened.
 */
public abstract class ResettingListFragment extends PagedListFragment {
}
