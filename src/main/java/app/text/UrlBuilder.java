package app.text;

/**
 * Search addresses: the search page address, the query, then the rest of the query string.
 */
public final class UrlBuilder {

    private UrlBuilder() {
    }

    public static String search(String base, String query, String suffix) {
        return base + query + suffix;
    }
}
