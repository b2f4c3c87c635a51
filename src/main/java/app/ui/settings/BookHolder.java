/*
 * Handles taps on child views inside list rows. One child shows a dialog and fetches that row's
 * full review text in the background. The other opens a search screen for the row. Row data is
 * read from the adapter at the tapped position and cast to ContentHelper.
 */
package app.ui.settings;

import android.view.LayoutInflater;
import android.view.View;

import com.book.kindle.R;
import com.book.kindle.ui.activitys.SearchActivity;

import QualeNo.BaseActivity;
import app.click.ContentHelper;
import app.kindle.helper.HttpUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public final class BookHolder implements OnItemChildClickListener {
    public final HitokotoCallback context;

    public BookHolder(HitokotoCallback context) {
        this.context = context;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
        switch (v.getId()) {
            case R.id.onClick:
                View view = LayoutInflater.from(context.getContext()).inflate(R.layout.main_dialog, null, false);
                BaseActivity reviewDialog = new BaseActivity(context.getContext());
                reviewDialog.setContentView(view);
                // The dialog is shown before the request returns. The callback gets the position,
                // the inflated view, this holder and the adapter, so it can fill the dialog later.
                reviewDialog.show();
                // Load the full review text into the dialog
                HttpUtils.getAsync(
                        "https://book.douban.com/j/review/" + ((ContentHelper) adapter.getData().get(position)).note + "/full",
                        new GutenbergSearchFragment(position, view, this, adapter));
                break;
            case R.id.onClick1:
                // The row's onResponse value is passed as the search argument.
                SearchActivity.start(context.getContext(), ((ContentHelper) adapter.getData().get(position)).onResponse);
            default:
                break;
        }

    }
}
