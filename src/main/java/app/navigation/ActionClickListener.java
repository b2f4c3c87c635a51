/*
 * Dispatches a single view click to one of several screen-specific actions, selected by an integer
 * code given at construction. The constructor stores the code and an untyped host object, and
 * onClick casts the host to the class that the code expects before acting on it. Actions include
 * finishing the host activity, opening an external page, starting a search, loading a URL in a
 * browser screen, and sending asynchronous HTTP requests whose responses go to callbacks that wrap
 * the host. The caller must pair each code with a host of the matching type, or the cast throws
 * ClassCastException.
 */
package app.navigation;

import app.kindle.helper.HttpUtils;

import com.book.kindle.R;

import app.news.ActivityHolder;
import news.SaoCallback;

import ui.AcrosticFragment;

public class ActionClickListener implements android.view.View.OnClickListener {


    /**
     * The listener keeps the host reference for as long as the listener itself lives.
     */
    public ActionClickListener(int action, Object context) {
        this.item = action;
        this.host = context;
    }

    // Runs the click action selected by item on the host object.
    @Override
    public final void onClick(android.view.View view) {
        switch (item) {
            // Codes 0 to 2 each cast the host to a different activity and finish it, returning the
            // user to the previous screen.
            case 0:
                int mode = com.book.kindle.ui.activitys.BookListActivity.mode;
                ((com.book.kindle.ui.activitys.BookListActivity) host).finish();
                break;
            case 1:
                androidx.appcompat.app.ActionBar searchTag = com.book.kindle.ui.activitys.SearchActivity.helper;
                ((com.book.kindle.ui.activitys.SearchActivity) host).finish();
                break;
            case 2:
                int typeIndex = com.book.kindle.ui.activitys.SettingsRightActivity.DEFAULT_TYPE_INDEX;
                ((com.book.kindle.ui.activitys.SettingsRightActivity) host).finish();
                break;
            case 3:
                // Code 3 asks the system to open a link through a VIEW intent started from the
                // settings fragment.
                int openUrl = settings.SettingsRightFragment.refreshLayout;
                ((settings.SettingsRightFragment) host).startActivity(new android.content.Intent("android.intent.action.VIEW", android.net.Uri.parse("https://t.me/example_channel")));
                break;
            // Code 4 starts a search using the book name currently held by the fragment.
            case 4:
                ((app.search.BaseFragment) host).startSearch(((app.search.BaseFragment) host).bookName);
                break;
            case 5:
                if (com.book.kindle.ui.tools.activitys.FragmentRootActivity.twoPane) {
                }
                ((com.book.kindle.ui.tools.activitys.FragmentRootActivity) host).getClass();
                com.book.kindle.ui.activitys.WebViewActivity.open((com.book.kindle.ui.tools.activitys.FragmentRootActivity) host, "https://www.cikeee.com/?from=聚书");
                break;
            case 6:
                if (com.book.kindle.ui.tools.fragments.MovieCalendarFragment.defaultPosition == 0) {
                }
                // The fragment's quiet_flag chooses between two paths: updating a right-hand
                // fragment that is found by the movie_calendar string tag, or launching a new
                // activity titled with that same string.
                if (((com.book.kindle.ui.tools.fragments.MovieCalendarFragment) host).quiet_flag) {
                    com.book.kindle.ui.tools.fragments.MovieCalendarRightFragment movieCalendarRightFragment = (com.book.kindle.ui.tools.fragments.MovieCalendarRightFragment) ((com.book.kindle.ui.tools.fragments.MovieCalendarFragment) host).getFragmentManager().findFragmentByTag(((com.book.kindle.ui.tools.fragments.MovieCalendarFragment) host).getResources().getString(R.string.movie_calendar));
                    // 0 is View.VISIBLE, so the label is shown before the asynchronous request is
                    // sent.
                    movieCalendarRightFragment.todayLabel.setVisibility(0);
                    HttpUtils.getAsync("https://www.cikeee.com/?from=聚书", new ActivityHolder(movieCalendarRightFragment));
                } else {
                    com.book.kindle.ui.tools.activitys.FragmentRootRightActivity.start(((com.book.kindle.ui.tools.fragments.MovieCalendarFragment) host).getActivity(), ((com.book.kindle.ui.tools.fragments.MovieCalendarFragment) host).getActivity().getResources().getString(R.string.movie_calendar), null);
                }
                break;
            case 7:
                int withLine = app.news.TopHubFragment.timeView;
                ((app.news.TopHubFragment) host).getClass();
                // The response is handed to a callback object built from the hub fragment.
                HttpUtils.getAsync("https://v1.hitokoto.cn/?max_length=10&encode=text", new AcrosticFragment(8, ((app.news.TopHubFragment) host)));
                break;
            case 8:
                if (app.news.OneWordFragment.DEFAULT_VALUE == 2) {
                }
                ((app.news.OneWordFragment) host).getClass();
                // SaoCallback receives the response and holds the host fragment.
                HttpUtils.getAsync("https://api.vvhan.com/api/sao", new SaoCallback(((app.news.OneWordFragment) host)));
                break;
            // Any code not listed above treats the host as a BrowserActivity and loads its title
            // field as the URL.
            default:
                app.news.BrowserActivity browserActivity = (app.news.BrowserActivity) host;
                String str = browserActivity.title;
                browserActivity.loadUrl(str);
                break;
        }
    }

    /**
     * Dispatch code that onClick switches on.
     */
    public final int item;

    /**
     * Object that the selected action casts and acts on.
     */
    public final Object host;
}
