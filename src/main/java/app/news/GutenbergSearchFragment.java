package app.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.book.kindle.R;
import com.bumptech.glide.Glide;

import app.book.BookItem;
import app.net.HitokotoApi;
import app.refresh.RefreshListener;
import app.search.StatusUpdater;

public class GutenbergSearchFragment extends BookItem.BaseListFragment {
    public TextView titleView;
    public TextView contentView;
    public TextView timeView;
    public ImageView coverView;
    public final static int STATE_NONE = 0;

    @Override
    public final void setupViews(View view) {
        coverView = view.findViewById(R.id.cover);
        refreshLayout = view.findViewById(R.id.srl);
        titleView = view.findViewById(R.id.title);
        contentView = view.findViewById(R.id.content);
        timeView = view.findViewById(R.id.time);

        // A quote set before the views were bound is replayed here, once the refresh layout and
        // text views exist.
        if (pendingQuote != null) {
            search(pendingQuote);
        }

        refreshLayout.setOnRefreshListener(new RefreshListener(9, this));

    }


    public final void search(String quote) {
        // Kept so the query can be replayed by setupViews when the views are created again.
        pendingQuote = quote;
        refreshLayout.setRefreshing(true);
        Glide.with(host()).load("https://cdn.example/img/default.png").into(coverView);
        HitokotoApi.fetch(quote, new StatusUpdater(this, quote, 2));
    }
}
