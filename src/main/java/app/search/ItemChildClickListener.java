package app.search;

import android.view.View;

import adapter.BaseListAdapter;
import app.click.BookTextStrings;
import com.book.kindle.ui.activitys.WebViewActivity;
import listener.OnChildClickListener;

public final class ItemChildClickListener implements OnChildClickListener {
    public final ResultListFragment context;

    public ItemChildClickListener(ResultListFragment activityProvider) {
        this.context = activityProvider;
    }

    @Override
    public final void onItemChildClick(int i, View view, BaseListAdapter adapter) {
        // Opens linkUrl rather than url; items must be BookTextStrings or the cast throws.
        WebViewActivity.start(context.getHostContext(),
                ((BookTextStrings) adapter.data.get(i)).linkUrl);
    }
}
