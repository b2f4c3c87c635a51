package news;

import com.book.kindle.ui.tools.fragments.MovieCalendarRightFragment;

/**
 * The movie page request callback under the name the movie calendar pages use; it works exactly
 * as app.news.ImageRequestBuilder (fills the detail fragment from the page).
 */
public class ImageRequestBuilder extends app.news.ImageRequestBuilder {

    public ImageRequestBuilder(MovieCalendarRightFragment movieCalendarRightFragment) {
        super(movieCalendarRightFragment);
    }
}
