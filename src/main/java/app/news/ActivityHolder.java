/*
 * Handles the response to a movie listing-page request for a MovieCalendarRightFragment. On the UI
 * thread, a 200 response has its first .movie-img-a link joined to the site host, and that page is
 * requested with MovieModeRequestListener.
 */
package app.news;

import app.httpclient.Callback;
import app.httputil.Requester;
import app.util.ToastHelper;

import org.jsoup.Jsoup;

import com.book.kindle.ui.tools.fragments.MovieCalendarRightFragment;

public class ActivityHolder implements Callback {
    public final MovieCalendarRightFragment context;

    public ActivityHolder(MovieCalendarRightFragment context) {
        this.context = context;
    }

    @Override
    public final void onResponse(final int item, final String body) {
        // Does nothing once the fragment is detached, since getActivity() then returns null and
        // there is no activity thread to post to.
        if (context.getActivity() != null)
            this.context.getActivity().runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // Other status codes are dropped silently; only a failure inside the try shows
                    // the error toast.
                    if (item == 200) {
                        try {
                            // The listing page links to the movie page, which is loaded next
                            String host = "https://www.cikeee.com/";
                            String path = Jsoup.parse(body).select(".movie-img-a").attr("href");
                            String req = host + path;
                            MovieCalendarRightFragment fragment = context;
                            // The name view shows a loading label until the movie page request
                            // answers.
                            fragment.nameView.setText("加载中...");
                            Requester.get(req, new MovieModeRequestListener(fragment));
                        } catch (Exception ignored) {
                            ToastHelper.show("获取错误");
                        }
                    }
                }
            });
    }

}
