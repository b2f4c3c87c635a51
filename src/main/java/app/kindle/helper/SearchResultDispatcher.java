package app.kindle.helper;

import com.book.kindle.MainActivity;

import QualeNo.PermissionRequestClickListener;

/**
 * PermissionRequestClickListener under the name the first-request permission dialog of
 * app.book.task.AppContext uses.
 */
public final class SearchResultDispatcher extends PermissionRequestClickListener {
  public SearchResultDispatcher(MainActivity activity) {
    super(activity);
  }
}
