package app.search;

import android.view.View;

import com.book.kindle.ui.activitys.WebViewActivity;

import adapter.BookListAdapter;
import base.BookItem;
import listener.ItemClickCallback;

public final class BookItemClickListener implements ItemClickCallback {
    public final ShuDanItemClickListener$1 context;

    @Override
    public final void callback(int position, View view, BookListAdapter adapter) {
        // Opens the clicked item's callback value in WebViewActivity, where position indexes
        // adapter.pendingQuote.
        WebViewActivity.start(context.this$0.getContext(), ((BookItem) adapter.pendingQuote.get(position)).callback);
    }

    public BookItemClickListener(ShuDanItemClickListener$1 context) {
        this.context = context;
    }
}
