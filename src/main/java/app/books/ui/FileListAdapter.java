package app.books.ui;

import java.util.List;

/**
 * The WebDAV file grid under the name app.dav.ui.ActivityResultDispatcher uses: CircleCropTransform's
 * grid of folders and books, each row an Entry (icon resource, name, folder flag).
 */
public final class FileListAdapter extends CircleCropTransform {

    public FileListAdapter(List<Entry> data) {
        super((List) data);
    }

    public static final class Entry extends FileDir {
        public Entry(int icon, String name, boolean folder) {
            super(icon, name, folder);
        }
    }
}
