package pages;

/**
 * The nice-story list under the name FragmentRootActivity opens it by; all of its work is
 * app.news.NiceStoryFragment's.
 */
public class LinkClickListener extends app.news.NiceStoryFragment {

    public LinkClickListener(boolean showHeader) {
        super(showHeader);
    }
}
