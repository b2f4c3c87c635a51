package app.news;

import android.view.View;

import app.adapter.QuickAdapter;
import app.base.LinkItem;
import app.callback.RequestCallback;
import app.listener.ItemClickListener;
import app.util.HttpHelper;
import app.util.LoadingDialog;

public final class CancelPermissionListener implements ItemClickListener {
    public final HostFragment hostFragment;

    @Override
    public final void onItemClick(int i, View view, QuickAdapter adapter) {
        // Show a non-cancelable loading dialog while the clicked item's page is fetched
        LoadingDialog loadingDialog = new LoadingDialog(this.hostFragment.看书看书聚书看书读书看书());
        loadingDialog.create();
        loadingDialog.setTitle("\u8be6\u60c5");
        loadingDialog.setMessage("\u52a0\u8f7d\u4e2d...");
        // Not cancelable, so back presses cannot close the dialog while the page request is
        // running.
        loadingDialog.dialog.setCancelable(false);
        loadingDialog.show();
        // Position i must be within adapter.data and its element must be a LinkItem, or this
        // throws.
        HttpHelper.get(((LinkItem) adapter.data.get(i)).url, new RequestCallback(1, this, loadingDialog));
    }

    public CancelPermissionListener(HostFragment hostFragment) {
        this.hostFragment = hostFragment;
    }
}
