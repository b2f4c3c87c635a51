package app.news;

import android.view.View;

import app.click.ContentHelper;
import app.kindle.helper.HttpUtils;
import app.search.ActionClickListener;
import app.search.HitokotoCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public final class CancelPermissionListener implements OnItemChildClickListener {
    public final BrowserActivity hostFragment;

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
        // Show a non-cancelable loading dialog while the clicked item's page is fetched
        HitokotoCallback loadingDialog = new HitokotoCallback(this.hostFragment.requireContext());
        loadingDialog.initView();
        loadingDialog.setTitle("\u8be6\u60c5");
        loadingDialog.setContent("\u52a0\u8f7d\u4e2d...");
        // Not cancelable, so back presses cannot close the dialog while the page request is
        // running.
        loadingDialog.data.setCancelable(false);
        loadingDialog.show();
        // Position i must be within adapter.data and its element must be a LinkItem, or this
        // throws.
        HttpUtils.getAsync(((ContentHelper) adapter.getData().get(i)).onResponse, new ActionClickListener(1, this, loadingDialog));
    }

    public CancelPermissionListener(BrowserActivity hostFragment) {
        this.hostFragment = hostFragment;
    }
}
