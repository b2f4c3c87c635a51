package app.ui.settings;

import app.adapter.BaseViewHolder;
import app.listener.OnItemSimpleClickListener;
import app.model.BookItem;

import com.book.kindle.ui.activitys.SearchActivity;

public final class SearchItemClickListener implements OnItemSimpleClickListener {
    public final BookListFragment fragment;

    public SearchItemClickListener(BookListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, BaseViewHolder viewHolder) {
        // Starts a search with the tapped entry's text. The holder's items at this position must
        // be BookItem.
        SearchActivity.open(fragment.getContext(), ((BookItem) viewHolder.items.get(position)).text);
    }
}
