package pages;

/**
 * The zhihu daily list under the name FragmentRootActivity opens it by; all of its work is
 * app.news.ZhihuDailyFragment's.
 */
public class ZhihuDailyFragment extends app.news.ZhihuDailyFragment {

    public ZhihuDailyFragment(boolean showHeader) {
        super(showHeader);
    }

    public ZhihuDailyFragment() {
    }
}
