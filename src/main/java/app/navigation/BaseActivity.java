package app.navigation;

import QualeNo.HttpUtils;

import com.book.kindle.R;

import model.SearchTag;

import tools.ActivityHolder;
import tools.SaoCallback;

import ui.AcrosticFragment;

/**
 * Dispatches a click on item. The host must be of the type its case casts to, or onClick throws
 * ClassCastException.
 */
public final class BaseActivity implements android.view.View.OnClickListener {


/**
 * action picks the switch case. Values 0 to 8 have their own case; any other value takes the
 * default branch.
 */
public BaseActivity(int action, Object context) {
this.item = action;
this.host = context;
}

// Runs the click action selected by item on the host object.
@Override
public final void onClick(android.view.View view) {
switch (item) {
case 0:
int mode = com.book.kindle.ui.activitys.BookListActivity.mode;
((com.book.kindle.ui.activitys.BookListActivity) host).finish();
break;
case 1:
SearchTag searchTag = com.book.kindle.ui.activitys.SearchActivity.SEARCH_TAG;
((com.book.kindle.ui.activitys.SearchActivity) host).finish();
break;
case 2:
int typeIndex = com.book.kindle.ui.activitys.SettingsRightActivity.DEFAULT_TYPE_INDEX;
((com.book.kindle.ui.activitys.SettingsRightActivity) host).finish();
break;
case 3:
int openUrl = ui.AboutListFragment.DEFAULT_ACTION;
((ui.AboutListFragment) host).startActivity(new android.content.Intent("android.intent.action.VIEW", android.net.Uri.parse("https://t.me/example_channel")));
break;
case 4:
((base.BaseFragment) host).openUrl(((base.BaseFragment) host).url);
break;
case 5:
if (com.book.kindle.ui.tools.activitys.FragmentRootActivity.enabled) {
}
((com.book.kindle.ui.tools.activitys.FragmentRootActivity) host).getClass();
com.book.kindle.ui.activitys.WebViewActivity.open((com.book.kindle.ui.tools.activitys.FragmentRootActivity) host, "https://www.cikeee.com/?from=聚书");
break;
case 6:
if (com.book.kindle.ui.tools.fragments.MovieCalendarFragment.defaultPosition == 0) {
}
// Once loaded, the right-hand fragment already registered under the movie_calendar tag is reused
// and refreshed in place. Otherwise a new activity is started with that title.
if (((com.book.kindle.ui.tools.fragments.MovieCalendarFragment) host).loaded) {
com.book.kindle.ui.tools.fragments.MovieCalendarRightFragment movieCalendarRightFragment = (com.book.kindle.ui.tools.fragments.MovieCalendarRightFragment) ((com.book.kindle.ui.tools.fragments.MovieCalendarFragment) host).getManager().findFragmentByTag(((com.book.kindle.ui.tools.fragments.MovieCalendarFragment) host).getResourceHolder().getString(R.string.movie_calendar));
// 0 is View.VISIBLE.
movieCalendarRightFragment.todayLabel.setVisibility(0);
HttpUtils.getAsync("https://www.cikeee.com/?from=聚书", new ActivityHolder(movieCalendarRightFragment));
} else {
com.book.kindle.ui.tools.activitys.FragmentRootRightActivity.start(((com.book.kindle.ui.tools.fragments.MovieCalendarFragment) host).getActivity(), ((com.book.kindle.ui.tools.fragments.MovieCalendarFragment) host).getActivity().getResources().getString(R.string.movie_calendar), null);
}
break;
case 7:
int withLine = tools.LinkClickListener.LINK_TYPE;
((tools.LinkClickListener) host).getClass();
HttpUtils.getAsync("https://v1.hitokoto.cn/?max_length=10&encode=text", new AcrosticFragment(8, ((tools.LinkClickListener) host)));
break;
case 8:
if (tools.SaoHolder.DEFAULT_INDEX == 2) {
}
((tools.SaoHolder) host).getClass();
HttpUtils.getAsync("https://api.vvhan.com/api/sao", new SaoCallback(((tools.SaoHolder) host)));
break;
// Any item outside 0 to 8 lands here, so the host must then be a BrowserActivity, which reloads
// its own pageUrl.
default:
tools.BrowserActivity browserActivity = (tools.BrowserActivity) host;
String str = browserActivity.pageUrl;
browserActivity.loadUrl(str);
break;
}
}

public final int item;

public final Object host;
}
