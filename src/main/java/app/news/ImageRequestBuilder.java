package app.news;

import es.dmoral.toasty.Toasty;
import network.StringCallback;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import com.book.kindle.ui.tools.fragments.MovieCalendarRightFragment;
import com.bumptech.glide.Glide;

/** 解析电影日历页面并填充视图 */
public final class ImageRequestBuilder implements StringCallback {
    public final MovieCalendarRightFragment fragment;

public ImageRequestBuilder(MovieCalendarRightFragment movieCalendarRightFragment) {
    this.fragment = movieCalendarRightFragment;
}

    @Override
    public final void onResponse(final int i, final String str) {
        // A response arriving after the fragment is detached has no activity to post to and is
        // dropped.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only status 200 fills the views; any other status leaves them unchanged with
                    // no message.
                    if (i == 200) {
                        try {
                            Document document = Jsoup.parse(str);
                            // The title is kept on the fragment as well as shown in the view.
                            fragment.keyword = document.getElementsByClass("movie-title")
                                    .text();
                            fragment.titleView.setText(fragment.keyword);
                            fragment.rateView.setText(document.getElementsByClass("rate-box").select("a").first().text());
                            fragment.nameView.setText(document.getElementsByClass("movie-information").text());
                            fragment.contentView.setText(document.getElementsByClass("movie-text").text());
                            fragment.introduceView.setText(document.getElementsByClass("movie-intro").text());
                            fragment.infoView.setText(document.getElementById("movie-info2").text());
                            //图片
                            String str = "https://www.cikeee.com" + document.getElementById("movie-img").attr("src");
                            Glide.with(fragment.getContext()).load(str).into(fragment.coverView);
                            fragment.coverView.setOnClickListener(new IntroUpdater(ImageRequestBuilder.this, str, 2));
                        } catch (Exception e) {
                            // Any exception while parsing or looking up elements shows one toast,
                            // and views already set keep their new text.
                            Toasty.normal(fragment.getContext(), "获取错误").show();
                        }
                    }
                }
            });
        }
    }
}
