/*
 * Binds a search screen's cover, title, content, time and refresh views, then starts a search. The
 * search reuses the stored keyword when the views are created, and a pull-to-refresh gesture is
 * handed to a RefreshListener.
 */
package app.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.book.kindle.R;
import com.bumptech.glide.Glide;

import app.click.BaseListFragment;
import app.kindle.helper.HttpUtils;
import app.refresh.RefreshListener;

public class GutenbergSearchFragment extends BaseListFragment {
    public TextView titleView;
    public TextView contentView;
    public TextView timeView;
    public ImageView coverView;
    public final static int STATE_NONE = 0;

    @Override
    public final void setupViews(View view) {
        coverView = view.findViewById(R.id.cover);
        swipeRefreshLayout = view.findViewById(R.id.srl);
        titleView = view.findViewById(R.id.title);
        contentView = view.findViewById(R.id.content);
        timeView = view.findViewById(R.id.time);

        // A keyword set before the views existed is searched here. search dereferences
        // swipeRefreshLayout and coverView, so it must run only after the assignments above.
        if (keyword != null) {
            search(keyword);
        }

        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(9, this));

    }


    public final void search(String quote) {
        keyword = quote;
        // The spinner turns on and the cover resets to a default image before the request is sent.
        swipeRefreshLayout.setRefreshing(true);
        Glide.with(host()).load("https://cdn.example/img/default.png").into(coverView);
        // The query string is passed as the request argument. The callback gets this fragment, the
        // same query and the constant 2.
        HttpUtils.getAsync(quote, new app.search.BingWallpaperFragment(this, quote, 2));
    }
}
