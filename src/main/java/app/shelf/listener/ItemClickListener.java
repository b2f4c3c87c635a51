package app.shelf.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.book.kindle.ui.activitys.SearchActivity;

import app.shelf.adapter.AboutListAdapter;
import app.shelf.adapter.ViewCacheHolder;
import app.shelf.model.BookItem;

/**
 * Click on a row of the shelf bar (kind 2): searches for the tapped book's title, like the other
 * book rows of the app.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final AboutListAdapter adapter;
    public final ViewCacheHolder holder;

    public ItemClickListener(int kind, AboutListAdapter adapter, ViewCacheHolder holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int position = holder.getAdapterPosition();
        // A row being removed has no position any more, and the click is then dropped.
        if (position == RecyclerView.NO_POSITION || adapter.getDataSize() == 0) {
            return;
        }
        // Loop mode numbers rows past the end of the list, so the position is wrapped back.
        BookItem item = (BookItem) adapter.context.get(position % adapter.getDataSize());
        SearchActivity.start(view.getContext(), item.context);
    }
}
