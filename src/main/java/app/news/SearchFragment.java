package app.news;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import androidx.recyclerview.widget.RecyclerView;

import com.book.kindle.R;

import es.dmoral.toasty.Toasty;

/**
 * Scroll listener that loads more of BingWallpaperFragment's list when the list reaches its
 * bottom.
 */
public final class SearchFragment
        extends RecyclerView.OnScrollListener {
    public SearchFragment(BingWallpaperFragment fragment) {
        super();
        this.pendingQuote = fragment;
    }
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // False once the list cannot scroll further down, so this runs only at the bottom.
        if (!recyclerView.canScrollVertically(1)) {
            // A counter of exactly 8 shows the no-more toast instead of loading.
            if (this.pendingQuote.page == 8) {
                Context context = pendingQuote.getContext();
                Typeface typeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL);
                Toasty.custom(context,
                        "没有更多",
                        AppCompatResources.getDrawable(context,R.drawable.toasty_error_outline_white_24dp),
                        ContextCompat.getColor(context, R.color.warningColor),
                        ContextCompat.getColor(context, R.color.defaultTextColor),
                        Toast.LENGTH_SHORT, true, true)
                        .show();
            } else {
                // Advanced before the call, so loadPage gets the new value, e.g. 0 becomes 8.
                this.pendingQuote.page += 8;
                BingWallpaperFragment book = this.pendingQuote;
                this.pendingQuote.loadPage(book.page);
            }
        }
    }
    public final BingWallpaperFragment pendingQuote;
}
