/*
 * Routes an HTTP response back onto the UI thread of the fragment that asked for it. The
 * constructor stores a fragment, a payload and a mode. dispatchResult uses the mode to pick a UI
 * task, passes it the status code, the body and the payload, and posts it with runOnUiThread.
 */
package app.search;

import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.news.GutenbergSearchFragment;
import http.ResponseCallback;
import util.CustomDialog;

public final class BingWallpaperFragment implements ResponseCallback {

    /**
     * Only 0 and 1 get their own branches; every other value falls to the default branch.
     */
    public final int mode;
    /**
     * The runtime type of this payload depends on mode: LinearLayout, CustomDialog or String.
     */
    public final Object onResponse;
    public final Fragment activity;

    public BingWallpaperFragment(Fragment activity, Object onResponse, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.onResponse = onResponse;
    }

    @Override
    public final void dispatchResult(int httpCode, String responseBody) {
        // The mode must match the constructor types: 0 takes DoubanInfoFragment with
        // LinearLayout, 1 takes HostActivity with HitokotoCallback, any other takes
        // GutenbergSearchFragment (app.news) with String. A mismatch throws ClassCastException.
        switch (mode) {
            case 0: {
                Fragment fragment = (DoubanInfoFragment) activity;
                LinearLayout layout = (LinearLayout) onResponse;
                // getActivity returns null once the fragment is detached, and then the response is
                // dropped without running any task.
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new ContentLoadTask(fragment, httpCode, responseBody, layout, 0));
                }
                return;
            }
            case 1: {
                Fragment fragment = (HostActivity) activity;
                CustomDialog dialog = (CustomDialog) onResponse;
                // forces class initialization
                int initState = HostActivity.INIT_STATE;
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new StoryLoader(fragment, httpCode, responseBody, dialog, 0));
                }
                return;
            }
            default: {
                Fragment fragment = (GutenbergSearchFragment) activity;
                String text = (String) onResponse;
                // forces class initialization
                int loadState = GutenbergSearchFragment.STATE_NONE;
                if (fragment.getActivity() != null) {
                    // ContentLoadTask receives kind 1 here and kind 0 in case 0, so one task class
                    // serves both the layout target and the text target.
                    fragment.getActivity().runOnUiThread(new ContentLoadTask(fragment, httpCode, responseBody, text, 1));
                }
                return;
            }
        }
    }

}
