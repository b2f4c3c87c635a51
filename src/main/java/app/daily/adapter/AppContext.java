package app.daily.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.daily.model.DailyItem;
import app.news.ZhihuDailyFragment;

/**
 * The 知乎日报 list adapter. dualPane comes from the fragment: in the two-pane layout a tapped story
 * opens in the right pane instead of a new screen.
 */
public class AppContext extends AboutListAdapter<DailyItem> {
    // The list fragment last given to an adapter; its activity holds the right pane.
    public static Fragment delegate;

    public boolean dualPane;

    public AppContext(ZhihuDailyFragment fragment, Context context) {
        super(context);
        delegate = fragment;
        this.dualPane = fragment.showHeader;
    }
}
