package app.search;

import app.book.parse.BookParseTask;
import network.StringCallback;

/**
 * Reply of the 鸠摩 hub fetch (ajax_fetch_hubs, sent once the search key is known): the JSON is
 * parsed on the UI thread by BookParseTask mode 2. A detached fragment drops it.
 */
public final class HubsCallback implements StringCallback {
    public final HubSearchFragment fragment;

    public HubsCallback(HubSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(int code, String body) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new BookParseTask(fragment, body, 2));
        }
    }
}
