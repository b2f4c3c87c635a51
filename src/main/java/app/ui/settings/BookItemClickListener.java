/*
 * Handles a tap on a list item by opening WebViewActivity with the tapped entry's title.
 */
package app.ui.settings;

import android.view.View;

import app.click.ContentHelper;
import app.listener.OnItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.book.kindle.ui.activitys.WebViewActivity;

public final class BookItemClickListener implements OnItemClickListener {

    public final BannerFragment fragment;

    public BookItemClickListener(BannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, View itemView, BaseQuickAdapter adapter) {
        // The adapter's data must hold ContentHelper objects, or this cast fails.
        WebViewActivity.open(fragment.getContext(), ((ContentHelper) adapter.getData().get(position)).title);
    }
}
