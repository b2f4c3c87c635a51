package search;

import model.BookEntry;

/**
 * Receives the rows of a download-file list page (browser.CancelPermissionListener, case 3): each
 * file row is added, and a failed request shows the load error.
 */
public interface FileListCallback {
    void showLoadError(String message);

    void add(BookEntry entry);
}
