package news;

import com.book.kindle.ui.tools.fragments.MovieCalendarRightFragment;

import app.news.ActivityHolder;

/**
 * The listing-page request callback under the name MovieCalendarRightFragment uses; it works
 * exactly as app.news.ActivityHolder (reads the movie link, then requests the movie page).
 */
public class CircleCropTransform extends ActivityHolder {

    public CircleCropTransform(MovieCalendarRightFragment context) {
        super(context);
    }
}
