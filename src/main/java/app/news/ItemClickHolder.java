package app.news;

import android.view.View;

import app.click.ItemMode;
import app.listeners.OnItemClickListener;
import app.recycler.RecyclerAdapter;

import com.book.kindle.ui.activitys.WebViewActivity;

/**
 * Opens the tapped entry's url in WebViewActivity.
 */
public final class ItemClickHolder implements OnItemClickListener {
    public final TopHubFragment context;

    public ItemClickHolder(TopHubFragment context) {
        this.context = context;
    }

    @Override
    public final void onItemClick(int index, View view, RecyclerAdapter adapter) {
        // Every adapter item must be an ItemMode, or this cast throws.
        ItemMode itemMode = (ItemMode) adapter.items.get(index);
        WebViewActivity.open(context.getContext(), itemMode.url);
    }

}
