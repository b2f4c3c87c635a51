package app.ui.settings;

import android.view.View;

import app.click.ContentHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import com.book.kindle.ui.activitys.SearchActivity;

public final class SearchItemClickListener implements OnItemChildClickListener {
    public final BingWallpaperFragment fragment;

    public SearchItemClickListener(BingWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter viewHolder, View view, int position) {
        // Starts a search with the tapped entry's text. The holder's items at this position must
        // be BookItem.
        SearchActivity.start(fragment.getContext(), ((ContentHelper) viewHolder.getData().get(position)).context);
    }
}
