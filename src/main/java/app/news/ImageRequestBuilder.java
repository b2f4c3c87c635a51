/*
 * Fills MovieCalendarRightFragment from a fetched page. On a 200 response it parses the body on
 * the UI thread, passes the markers movie-title, rate-box, movie-information, movie-text,
 * movie-intro, movie-info2 and movie-img to the parsed document, and puts the resulting text into
 * the fragment's views. The title is also stored as the fragment's keyword. The cover address is
 * loaded into coverView with Glide and handed to an IntroUpdater click listener.
 */
package app.news;

import app.util.ToastHelper;
import app.network.ResponseCallback;


import com.book.kindle.ui.tools.fragments.MovieCalendarRightFragment;
import com.bumptech.glide.Glide;

/** 解析电影日历页面并填充视图 */
public class ImageRequestBuilder implements ResponseCallback {
    public final MovieCalendarRightFragment fragment;

public ImageRequestBuilder(MovieCalendarRightFragment movieCalendarRightFragment) {
    this.fragment = movieCalendarRightFragment;
}

    @Override
    public final void onResponse(final int i, final String str) {
        // Without an activity the response is dropped.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Other status codes leave every view unchanged.
                    if (i == 200) {
                        try {
                            u542cu4e66u805au4e66u542cu4e66u542cu4e66u8bfbu4e66u8bfbu4e66u8bfbu4e66u805au4e66u8bfbu4e66.u770bu4e66u770bu4e66u805au4e66u770bu4e66u8bfbu4e66u770bu4e66_2 document = u805au4e66u805au4e66u8bfbu4e66u805au4e66u8bfbu4e66u770bu4e66u770bu4e66.u805au4e66u8bfbu4e66u542cu4e66u805au4e66u542cu4e66u8bfbu4e66u805au4e66u8bfbu4e66u8bfbu4e66u770bu4e66u770bu4e66u542cu4e66_2.聚书读书听书聚书听书读书聚书读书读书看书看书听书(str);
                            fragment.keyword = document.聚书读书读书听书听书("movie-title")
                                    .看书看书听书聚书聚书聚书聚书聚书读书聚书看书();
                            fragment.titleView.setText(fragment.keyword);
                            fragment.rateView.setText(document.聚书读书读书听书听书("rate-box").看书聚书看书看书听书读书读书读书读书听书听书看书("a").听书看书读书听书看书看书看书读书看书());
                            fragment.nameView.setText(document.聚书读书读书听书听书("movie-information").看书看书听书聚书聚书聚书聚书聚书读书聚书看书());
                            fragment.contentView.setText(document.聚书读书读书听书听书("movie-text").看书看书听书聚书聚书聚书聚书聚书读书聚书看书());
                            fragment.introduceView.setText(document.聚书读书读书听书听书("movie-intro").看书看书听书聚书聚书聚书聚书聚书读书聚书看书());
                            fragment.infoView.setText(document.看书看书聚书听书聚书听书读书看书听书读书读书("movie-info2").听书看书读书听书看书看书看书读书看书());
                            //图片
                            String str = "https://www.cikeee.com" + document.看书看书聚书听书聚书听书读书看书听书读书读书("movie-img").聚书读书听书聚书听书读书聚书读书读书看书看书听书("src");
                            Glide.with(fragment.getContext()).load(str).into(fragment.coverView);
                            fragment.coverView.setOnClickListener(new IntroUpdater(ImageRequestBuilder.this, str, 2));
                        } catch (Exception e) {
                            // An exception at any step stops filling there; views set earlier keep
                            // their new text.
                            ToastHelper.show("获取错误");
                        }
                    }
                }
            });
        }
    }
}
