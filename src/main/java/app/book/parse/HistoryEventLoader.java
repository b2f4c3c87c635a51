/*
 * Runnable whose job is fixed by the constructor used. The (String, Violation) constructor sets
 * state 0, and run logs the violation under the FragmentStrictMode tag, then rethrows it. The
 * (BrowserActivity, String) constructor sets state 1, and run parses the HTML with Jsoup. It then
 * stores the right and left link hrefs on the activity as url and title, sets its date text, and
 * adds one ContentHelper per history list item to its adapter.
 */
package app.book.parse;

import android.util.Log;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.click.ContentHelper;
import app.news.BrowserActivity;

import app.util.Checks;

public class HistoryEventLoader implements Runnable {
    /**
     * Chooses the branch in run: 0 reports a violation, and any other value parses a page.
     */
    public final int state;
    public final String message;
    /**
     * Holds either the Violation or the BrowserActivity, which run casts according to state.
     */
    public final Object payload;

    @Override
    public final void run() {
        // state 为 0 时上报违规，否则解析页面并填充列表
        switch (state) {
            case 0: {
                String name = this.message;
                Violation violation = (Violation) payload;
                Checks.checkNotNullParameter(violation, "$violation");
                Log.e("FragmentStrictMode", Checks.join(name, "Policy violation with PENALTY_DEATH in "), violation);
                // Rethrowing sends the violation out of run after it has been logged.
                throw violation;
            }
            default: {
                BrowserActivity activity = (BrowserActivity) payload;
                String html = this.message;
                Element document = Jsoup.parse(html);
                // Each link appends an element's href to a fixed site base. Jsoup's attr returns
                // an empty string when no match has that attribute, so then only the base is
                // stored.
                activity.url = androidx.activity.result.u805au4e66u8bfbu4e66u542cu4e66u805au4e66u542cu4e66u8bfbu4e66u805au4e66u8bfbu4e66u8bfbu4e66u770bu4e66u770bu4e66u542cu4e66_2.听书聚书读书读书听书看书聚书读书("https://m.weixinyidu.com/")
                        .append(document.getElementsByClass("right").attr("href"))
                        .toString();
                activity.title = androidx.activity.result.u805au4e66u8bfbu4e66u542cu4e66u805au4e66u542cu4e66u8bfbu4e66u805au4e66u8bfbu4e66u8bfbu4e66u770bu4e66u770bu4e66u542cu4e66_2.听书聚书读书读书听书看书聚书读书("https://m.weixinyidu.com/")
                        .append(document.getElementsByClass("left").attr("href"))
                        .toString();
                activity.timeView.setText(document.getElementsByClass("date-control").text());
                Elements items = document.select(".historical-event.event-list")
                        .select("ol").select("li");
                // Items are added in document order, and an empty list leaves the adapter
                // unchanged.
                for (int i = 0; i < items.size(); i++) {
                    Element item = items.get(i);
                    activity.adapter.addData(new ContentHelper(item.getElementsByClass("event").text(),
                            item.getElementsByClass("date").text(),
                            androidx.activity.result.u805au4e66u8bfbu4e66u542cu4e66u805au4e66u542cu4e66u8bfbu4e66u805au4e66u8bfbu4e66u8bfbu4e66u770bu4e66u770bu4e66u542cu4e66_2.听书聚书读书读书听书看书聚书读书("https://m.weixinyidu.com/")
                                    .append(item.getElementsByClass("event").attr("href"))
                                    .toString()));
                }
                return;
            }
        }
    }

    public HistoryEventLoader(String message, Violation violation) {
        state = 0;
        this.message = message;
        payload = violation;
    }

    public HistoryEventLoader(BrowserActivity activity, String message) {
        state = 1;
        payload = activity;
        this.message = message;
    }
}
