/*
 * Response callback that keeps a list item's position, view, BookHolder and adapter. When a
 * response arrives, it posts a LinkItemAdapter built from those values, the callback index and the
 * result string to the UI thread of the holder's fragment activity.
 */
package app.ui.settings;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.common.ResponseCallback;

public final class GutenbergSearchFragment
        implements ResponseCallback {
    public final BookHolder holder;

    public final View data;

    public final BaseQuickAdapter wrapper;

    public final int position;

    @Override
    public final void onResponse(int callbackIndex, String result) {
        BookHolder bookHolder = this.holder;
        View bookItem = this.data;
        BaseQuickAdapter item = this.wrapper;
        int position = this.position;
        // A null activity means the fragment is not attached, so the response is dropped instead
        // of being posted.
        if (bookHolder.context.getActivity() != null) {
            bookHolder.context.getActivity()
                    .runOnUiThread(new LinkItemAdapter(callbackIndex,
                            position, bookItem, bookHolder, item, result));
        }
    }

    public GutenbergSearchFragment(int position,
                                   View bookItem,
                                   BookHolder bookHolder,
                                   BaseQuickAdapter item) {
        this.holder = bookHolder;
        this.data = bookItem;
        this.wrapper = item;
        this.position = position;
    }
}
