package base;

/**
 * The back-navigation listener under the name FragmentRootActivity (6) creates it by; the item
 * code picks the action exactly as in app.click.ContentFetchTask.
 */
public class ContentFetchTask extends app.click.ContentFetchTask {

    public ContentFetchTask(int item, Object host) {
        super(item, host);
    }
}
