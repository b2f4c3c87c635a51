/*
 * Extends the static fab reached through TodayOneWordFragment when the watched view is scrolled to
 * the top, and shrinks it otherwise.
 */
package app.news;

import android.view.View;

import com.book.kindle.widgets.ObservableScrollView;

public final class ScrollChangeListener
        implements View.OnScrollChangeListener {
    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The cast throws unless the view is an ObservableScrollView.
        if (((ObservableScrollView)view).getScrollY() == 0) {
            TodayOneWordFragment.fab.extend();
        } else {
            TodayOneWordFragment.fab.shrink();
        }
    }
}
