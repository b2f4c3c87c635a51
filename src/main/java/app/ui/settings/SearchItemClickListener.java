/*
 * Starts a search when a list item is tapped, using the tapped entry's context field as the query.
 */
package app.ui.settings;

import app.click.ContentHelper;
import app.listener.OnItemSimpleClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.book.kindle.ui.activitys.SearchActivity;

public final class SearchItemClickListener implements OnItemSimpleClickListener {
    public final BingWallpaperFragment fragment;

    public SearchItemClickListener(BingWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, BaseQuickAdapter adapter) {
        // The adapter's data must hold ContentHelper objects, or this cast fails.
        SearchActivity.start(fragment.getContext(), ((ContentHelper) adapter.getData().get(position)).context);
    }
}
