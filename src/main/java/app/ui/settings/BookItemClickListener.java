package app.ui.settings;

import android.view.View;

import app.click.ContentHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import com.book.kindle.ui.activitys.WebViewActivity;

public final class BookItemClickListener implements OnItemChildClickListener {

    public final BannerFragment fragment;

    public BookItemClickListener(BannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter viewHolder, View itemView, int position) {
        // Opens the tapped entry's url in the web view. The holder's items at this position must
        // be BookItem.
        WebViewActivity.open(fragment.getContext(), ((ContentHelper) viewHolder.getData().get(position)).title);
    }
}
