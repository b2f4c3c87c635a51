package pages;

/**
 * The history-today page as ui.AcrosticFragment case 7 knows it: the reply to its page request is
 * applied to a ContentFragment. pages.BrowserActivity is the one opened.
 */
public abstract class ContentFragment extends app.news.BrowserActivity {
    public static final int DEFAULT_TYPE = 0;
}
