package app.search;

import android.view.View;

import androidx.fragment.app.Fragment;

import adapter.BaseListAdapter;
import app.click.ContentHelper;
import com.book.kindle.ui.activitys.WebViewActivity;
import listener.OnChildClickListener;

public final class ItemChildClickListener implements OnChildClickListener {
    public final Fragment context;

    public ItemChildClickListener(Fragment activityProvider) {
        this.context = activityProvider;
    }

    @Override
    public final void onItemChildClick(int i, View view, BaseListAdapter adapter) {
        // Opens the row's link, its third field; items must be ContentHelper or the cast throws.
        WebViewActivity.open(context.getContext(),
                ((ContentHelper) adapter.getData().get(i)).onResponse);
    }
}
