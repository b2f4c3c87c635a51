package app.search;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.click.ContentHelper;
import com.book.kindle.ui.activitys.WebViewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public final class ItemChildClickListener implements OnItemChildClickListener {
    public final Fragment context;

    public ItemChildClickListener(Fragment activityProvider) {
        this.context = activityProvider;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        // Opens the row's link, its third field; items must be ContentHelper or the cast throws.
        WebViewActivity.open(context.getContext(),
                ((ContentHelper) adapter.getData().get(i)).onResponse);
    }
}
