package app.search;

import android.view.View;

import app.click.ItemHolder;
import app.model.BookItem;
import app.view.ItemClickListener;

import com.book.kindle.ui.activitys.WebViewActivity;

// Opens the chosen download link in the in-app browser.
public final class LinkClickListener implements ItemClickListener {
    public final GutenbergSearchFragment context;
    public LinkClickListener(GutenbergSearchFragment o) {
        context = o;
    }
    
    @Override
    public final void onItemClick(int i, View view, ItemHolder holder) {
        // Assumes every entry in the holder's items is a BookItem; any other type throws
        // ClassCastException here.
        BookItem bookItem = (BookItem) holder.items.get(i);
        // The link is read from data, not url.
        WebViewActivity.open(context.getContext(), bookItem.data);
    }
}
