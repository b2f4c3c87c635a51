package app.search;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.click.ContentHelper;

import com.book.kindle.ui.activitys.WebViewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

// Opens the chosen download link in the in-app browser.
public final class LinkClickListener implements OnItemChildClickListener {
    public final Fragment context;
    public LinkClickListener(Fragment o) {
        context = o;
    }
    
    @Override
    public final void onItemChildClick(BaseQuickAdapter holder, View view, int i) {
        // Assumes every entry in the holder's items is a ContentHelper; any other type throws
        // ClassCastException here.
        ContentHelper bookItem = (ContentHelper) holder.getData().get(i);
        // The link is read from data, not url.
        WebViewActivity.open(context.getContext(), bookItem.data);
    }
}
