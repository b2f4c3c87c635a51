package task;

import androidx.fragment.app.Fragment;

import browser.CancelPermissionListener;
import network.StringCallback;

/**
 * Hands one HTTP reply to browser.CancelPermissionListener on the UI thread of the fragment in
 * data. kind 1 is the Douban tag page of ui.CategoryFragment (parser kind 0).
 */
public final class ResponseCallback implements StringCallback {
    public final int kind;
    public final Object data;

    public ResponseCallback(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void onResponse(int code, String body) {
        switch (kind) {
            // Every kind lands on the tag page parser, so data must be a ui.CategoryFragment.
            default:
                Fragment fragment = (ui.CategoryFragment) data;
                // A detached fragment has no activity, and the reply is then dropped.
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new CancelPermissionListener(fragment, code, body, 0));
                }
                return;
        }
    }
}
