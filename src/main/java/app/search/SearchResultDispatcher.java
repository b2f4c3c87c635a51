package app.search;

import app.ui.AboutListAdapter;
import app.web.StatusListener;

public final class SearchResultDispatcher implements StatusListener {

    public final CancelPermissionListener data;
    public final LinkItemAdapter context;

    public SearchResultDispatcher(CancelPermissionListener data, LinkItemAdapter context) {
      this.data = data;
      this.context = context;
    }

    @Override
    public final void notifyStatus(int statusCode, String message) {
      // Callbacks can outlive the fragment's activity. When it is gone, the status is discarded
      // rather than dispatched.
      if (data.getActivity() != null) {
        data.getActivity().runOnUiThread(new AboutListAdapter(statusCode, context, message));
      }
    }
  }
