package app.news;

import java.util.List;

import app.search.StoryLoader;
import app.net.HttpClient;

/**
 * Reply of the latest-stories request of the banner page: the stories are parsed into the list
 * and shown in the banner on the UI thread.
 */
public final class LatestCallback implements HttpClient.Callback {
    public final BannerFragment fragment;
    public final List list;

    public LatestCallback(BannerFragment fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public final void dispatchResult(int code, String body) {
        // A detached fragment has no activity, so the response is dropped.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new StoryLoader(fragment, code, body, list, 2));
        }
    }
}
