/*
 * Relays status callbacks onto the fragment's UI thread as a FetchTask with the code, message,
 * adapter and constant 3.
 */
package app.search;

import androidx.fragment.app.Fragment;

import app.web.StatusListener;

public final class ActivityResultDispatcher implements StatusListener {

    public final Fragment data;
    public final LinkItemAdapter context;

    public ActivityResultDispatcher(Fragment data, LinkItemAdapter context) {
      this.data = data;
      this.context = context;
    }

    @Override
    public final void notifyStatus(int statusCode, String message) {
      // A detached fragment has no activity, so the status is dropped.
      if (data.getActivity() != null) {
        data.getActivity().runOnUiThread(new FetchTask(statusCode, message, context, 3));
      }
    }
  }
