/*
 * Loads the next chunk of a BingWallpaperFragment list when scrolling stops with the list at its
 * bottom. Each load raises the fragment's page offset by 8 and passes the new offset to loadPage.
 * Once the offset equals 8, a warning toast is shown instead.
 */
package app.news;

import android.content.Context;
import android.graphics.Typeface;
import androidx.recyclerview.widget.RecyclerView;

import com.book.kindle.R;

import app.color.ColorHelper;
import app.resources.DrawableHelper;
import app.utils.ToastyHelper;

public final class SearchFragment
        extends RecyclerView.OnScrollListener {
    public SearchFragment(BingWallpaperFragment fragment) {
        super();
        // Keeps the fragment whose page counter this listener reads and changes.
        this.pendingQuote = fragment;
    }
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // A drag or fling ends in the idle state, so only that one change loads.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        // canScrollVertically(1) is false only when the list cannot move further down.
        if (!recyclerView.canScrollVertically(1)) {
            // Example: page 0 at the bottom becomes 8 and loads; the next stop at the bottom sees
            // 8 and only toasts.
            if (this.pendingQuote.page == 8) {
                Context context = pendingQuote.getContext();
                Typeface typeface = ToastyHelper.typeface;
                ToastyHelper.create(context,
                        "没有更多",
                        DrawableHelper.getDrawable(context,R.drawable.toasty_error_outline_white_24dp),
                        ColorHelper.getColor(context, R.color.warningColor),
                        ColorHelper.getColor(context, R.color.defaultTextColor))
                        .show();
            } else {
                // The field is advanced first so the fragment's counter and the requested offset
                // stay the same value.
                this.pendingQuote.page += 8;
                BingWallpaperFragment book = this.pendingQuote;
                this.pendingQuote.loadPage(book.page);
            }
        }
    }
    public final BingWallpaperFragment pendingQuote;
}
