package app.search;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.click.ContentHelper;
import app.click.ItemHolder;
import app.view.ItemClickListener;

import com.book.kindle.ui.activitys.WebViewActivity;

// Opens the chosen download link in the in-app browser.
public final class LinkClickListener implements ItemClickListener {
    public final Fragment context;
    public LinkClickListener(Fragment o) {
        context = o;
    }
    
    @Override
    public final void onItemClick(int i, View view, ItemHolder holder) {
        // Assumes every entry in the holder's items is a ContentHelper; any other type throws
        // ClassCastException here.
        ContentHelper bookItem = (ContentHelper) holder.getData().get(i);
        // The link is read from data, not url.
        WebViewActivity.open(context.getContext(), bookItem.data);
    }
}
