package news;

import com.book.kindle.ui.tools.fragments.MovieCalendarFragment;

import app.book.task.ContentFetchTask;
import network.StringCallback;

/**
 * Callback of the movie-calendar list request: the page and the fragment are handed, on the UI
 * thread, to ContentFetchTask's schedule-HTML branch, which stops the fragment's spinner and adds
 * one row per day.
 */
public final class ActionClickListener implements StringCallback {
    public final MovieCalendarFragment parent;

    public ActionClickListener(MovieCalendarFragment parent) {
        this.parent = parent;
    }

    @Override
    public final void onResponse(int code, String body) {
        // A reply arriving after the fragment left its activity has no UI thread to go to.
        if (parent.getActivity() != null) {
            parent.getActivity().runOnUiThread(new ContentFetchTask(parent, body, 2));
        }
    }
}
