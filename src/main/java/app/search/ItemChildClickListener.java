package app.search;

import android.view.View;

import adapter.BaseListAdapter;
import app.click.ContentHelper;
import com.book.kindle.ui.activitys.WebViewActivity;
import listener.OnChildClickListener;

public final class ItemChildClickListener implements OnChildClickListener {
    public final ResultListFragment context;

    public ItemChildClickListener(ResultListFragment activityProvider) {
        this.context = activityProvider;
    }

    @Override
    public final void onItemChildClick(int i, View view, BaseListAdapter adapter) {
        // Opens the row's link, its third field; items must be ContentHelper or the cast throws.
        WebViewActivity.start(context.getHostContext(),
                ((ContentHelper) adapter.getData().get(i)).onResponse);
    }
}
