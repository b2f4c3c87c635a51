/*
 * When a child view in a list row is clicked, opens that row's ItemMode in WebViewActivity, using
 * its onResponse field as the target.
 */
package app.news;

import android.view.View;

import app.click.ItemMode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import com.book.kindle.ui.activitys.WebViewActivity;

public final class ItemClickHolder implements OnItemChildClickListener {
    public final TopHubFragment context;

    public ItemClickHolder(TopHubFragment context) {
        this.context = context;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int index) {
        // The cast requires that every item in the adapter is an ItemMode.
        ItemMode itemMode = (ItemMode) adapter.getData().get(index);
        WebViewActivity.open(context.getContext(), itemMode.onResponse);
    }

}
