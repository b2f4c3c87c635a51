package loader;

import android.content.Context;

import util.CustomDialog;

/**
 * The dialog shown while a detail request runs: showLoading() builds the views, setStatus sets
 * its title line and setMessage (inherited) the line under it. The reply handler later reuses the
 * same dialog for its own title and message.
 */
public class LoadingDialog extends CustomDialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public final void showLoading() {
        initView();
    }

    public final void setStatus(String status) {
        setTitle(status);
    }
}
