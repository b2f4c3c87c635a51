package app.daily.adapter;

import android.content.Context;

import app.news.ZhihuDailyFragment;

/**
 * The 知乎日报 list adapter of ZhihuDailyFragment (an AppContext, which binding casts to).
 */
public final class DailyStoryAdapter extends AppContext {
    public DailyStoryAdapter(ZhihuDailyFragment fragment, Context context) {
        super(fragment, context);
    }
}
