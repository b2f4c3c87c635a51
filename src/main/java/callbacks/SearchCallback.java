package callbacks;

import androidx.fragment.app.Fragment;

import app.book.parse.BookParseTask;
import browser.CancelPermissionListener;
import network.StringCallback;

/**
 * Hands a search reply to the UI thread of the tab that kind names: 2 the TXT小说 tab
 * (SearchFragment2, parsed by CancelPermissionListener kind 6), 3 the Ylibrary tab (HostActivity,
 * parsed by BookParseTask mode 4). A detached fragment drops the reply.
 */
public final class SearchCallback implements StringCallback {
    public final int kind;
    public final Fragment fragment;

    public SearchCallback(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(int code, String body) {
        if (fragment.getActivity() == null) {
            return;
        }
        switch (kind) {
            case 2:
                fragment.getActivity().runOnUiThread(new CancelPermissionListener(fragment, code, body, 6));
                return;
            default:
                fragment.getActivity().runOnUiThread(new BookParseTask(fragment, body, 4));
                return;
        }
    }
}
