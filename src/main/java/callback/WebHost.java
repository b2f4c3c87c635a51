package callback;

/**
 * Implemented by an activity hosting a web.WebFragment; the fragment reports each page's title and
 * URL to it as pages load.
 */
public interface WebHost {
    void setPageInfo(String title, String url);
}
