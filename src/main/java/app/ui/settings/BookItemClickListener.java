package app.ui.settings;

import android.view.View;

import app.adapter.BaseViewHolder;
import app.listener.OnItemClickListener;
import app.model.BookItem;

import com.book.kindle.ui.activitys.WebViewActivity;

public final class BookItemClickListener implements OnItemClickListener {

    public final LinkListFragment fragment;

    public BookItemClickListener(LinkListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, View itemView, BaseViewHolder viewHolder) {
        // Opens the tapped entry's url in the web view. The holder's items at this position must
        // be BookItem.
        WebViewActivity.open(fragment.getContext(), ((BookItem) viewHolder.items.get(position)).url);
    }
}
