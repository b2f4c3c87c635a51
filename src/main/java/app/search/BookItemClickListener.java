/*
 * Turns a child-view click in a list of ContentHelper entries into opening that entry's data value
 * in WebViewActivity, using the held fragment's context.
 */
package app.search;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.book.kindle.ui.activitys.WebViewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import app.click.ContentHelper;

public final class BookItemClickListener implements OnItemChildClickListener {
    /**
     * Fragment whose getContext() supplies the context for opening the page; it is set once, in
     * the constructor.
     */
    public final Fragment context;

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the clicked item's callback value in WebViewActivity, where position indexes
        // adapter.getData().
        WebViewActivity.open(context.getContext(), ((ContentHelper) adapter.getData().get(position)).data);
    }

    public BookItemClickListener(Fragment context) {
        this.context = context;
    }
}
