package pages;

/**
 * The zhihu daily detail page in the right pane of the two-pane layout. It starts empty; a tapped
 * story (app.daily.adapter.BaseActivity) sets url and loads it into webView.
 */
public class ZhihuDailyRightFragment extends DailyFragment {
}
