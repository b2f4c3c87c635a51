package app.news;

import app.search.StoryLoader;
import network.StringCallback;

/**
 * Reply of the acrostic-poem request: the poem lines are shown under the typed words on the UI
 * thread. mode 0 is the acrostic page, the only one that sends this request.
 */
public final class SearchCallback implements StringCallback {
    public final AcrosticFragment fragment;
    public final String words;
    public final int mode;

    public SearchCallback(AcrosticFragment fragment, String words, int mode) {
        this.fragment = fragment;
        this.words = words;
        this.mode = mode;
    }

    @Override
    public final void onResponse(int code, String body) {
        // A detached fragment has no activity, so the response is dropped.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new StoryLoader(fragment, code, body, words, 1));
        }
    }
}
