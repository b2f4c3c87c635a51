package app.news;

import com.book.kindle.ui.tools.fragments.MovieCalendarRightFragment;

/**
 * ImageRequestBuilder under the name the movie page's detail request uses: the reply fills the
 * fragment's title, texts and poster.
 */
public final class MovieModeRequestListener extends ImageRequestBuilder {
    public MovieModeRequestListener(MovieCalendarRightFragment fragment) {
        super(fragment);
    }
}
