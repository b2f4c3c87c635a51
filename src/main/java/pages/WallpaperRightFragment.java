package pages;

/**
 * The right pane of the two-pane wallpaper page: empty until WallpaperFragment shows a tapped
 * category in it.
 */
public class WallpaperRightFragment extends BingWallpaperFragment {
    public WallpaperRightFragment() {
        super(null);
    }
}
