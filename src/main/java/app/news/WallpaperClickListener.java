package app.news;

import android.view.View;

import com.book.kindle.ui.activitys.PictureActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.click.ContentHelper;

/**
 * Opens the tapped Bing wallpaper full screen in PictureActivity.
 */
public final class WallpaperClickListener implements OnItemClickListener {
    public final BingWallpaperFragment fragment;

    public WallpaperClickListener(BingWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The third field of a wallpaper row is its image url.
        PictureActivity.start(fragment.requireContext(), ((ContentHelper) adapter.getData().get(position)).onResponse);
    }
}
