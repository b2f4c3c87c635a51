package app.news;

import android.view.View;

import app.click.ContentHelper;
import app.search.ActionClickListener;
import app.util.HttpHelper;
import app.util.LoadingDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public final class CancelPermissionListener implements OnItemChildClickListener {
    public final BrowserActivity hostFragment;

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
        // Show a non-cancelable loading dialog while the clicked item's page is fetched
        LoadingDialog loadingDialog = new LoadingDialog(this.hostFragment.看书看书聚书看书读书看书());
        loadingDialog.create();
        loadingDialog.setTitle("\u8be6\u60c5");
        loadingDialog.setMessage("\u52a0\u8f7d\u4e2d...");
        // Not cancelable, so back presses cannot close the dialog while the page request is
        // running.
        loadingDialog.dialog.setCancelable(false);
        loadingDialog.show();
        // Position i must be within adapter.data and its element must be a ContentHelper, or this
        // throws.
        HttpHelper.get(((ContentHelper) adapter.getData().get(i)).onResponse, new ActionClickListener(1, this, loadingDialog));
    }

    public CancelPermissionListener(BrowserActivity hostFragment) {
        this.hostFragment = hostFragment;
    }
}
