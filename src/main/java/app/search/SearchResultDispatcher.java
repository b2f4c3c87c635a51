/*
 * Relays status callbacks onto the fragment's UI thread as a FetchTask built from the code,
 * adapter and message, with no extra argument.
 */
package app.search;

import androidx.fragment.app.Fragment;

import app.web.StatusListener;

public final class SearchResultDispatcher implements StatusListener {

    public final Fragment data;
    public final LinkItemAdapter context;

    public SearchResultDispatcher(Fragment data, LinkItemAdapter context) {
      this.data = data;
      this.context = context;
    }

    @Override
    public final void notifyStatus(int statusCode, String message) {
      // Skipped when the fragment is detached.
      if (data.getActivity() != null) {
        data.getActivity().runOnUiThread(new FetchTask(statusCode, context, message));
      }
    }
  }
