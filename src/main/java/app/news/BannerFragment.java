/*
 * Sets up a banner pager that is as tall as the screen is wide. It then requests the latest news,
 * handing this fragment and an empty banner list to LatestCallback for the response. Finally it
 * binds the pager to the fragment's lifecycle.
 */
package app.news;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import com.book.kindle.R;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

import app.click.BaseFragment;
import app.click.BannerData;
import app.net.HttpClient;

public class BannerFragment extends BaseFragment {

    public BannerViewPager<BannerData> bannerPager;

    public static final int INITIAL_INDEX = 0;

    public BannerFragment() {
        super(R.layout.fragment_dedao);
    }

    @Override
    public final void setupViews(View view) {
        bannerPager = view.findViewById(R.id.banner_view);
        Activity activity = (Activity) getContext();
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;
        // -1 is MATCH_PARENT for the width. The height is the screen width in pixels, so on a
        // 1080-pixel-wide screen the banner is 1080 by 1080.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, width);
        bannerPager.setLayoutParams(lp);
        List<BannerData> bannerList = new ArrayList<>();
        // 请求数据
        HttpClient.get("https://news-at.zhihu.com/api/4/news/latest", new LatestCallback(this, bannerList));
        // 绑定生命周期
        bannerPager.setLifecycleRegistry(getLifecycle());
    }
}
