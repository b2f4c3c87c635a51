package resource;

/**
 * One resource of a WebDAV listing; it prints as its href path.
 */
public final class DavEntry {
    public final String href;

    public DavEntry(String href) {
        this.href = href;
    }

    @Override
    public String toString() {
        return href;
    }
}
