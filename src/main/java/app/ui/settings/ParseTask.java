/*
 * Parses an HTTP response body with Jsoup and appends the entries it extracts to a list screen's
 * adapter, choosing the screen by the kind value given at construction. The constructor stores the
 * owner, a status code in host, the body and the kind. Then run casts the owner to the screen type
 * for that kind, so a mismatched pair throws ClassCastException. Kind 0 reads review items, kind 1
 * reads comment metadata, and any other kind reads grouped hot-list boards; only status 200 bodies
 * are parsed.
 */
package app.ui.settings;

import android.util.Log;

import com.book.kindle.R;

import java.util.AbstractCollection;
import java.util.AbstractList;
import java.util.Iterator;

import app.util.ToastUtil;

import app.click.BookItem;
import app.click.ItemMode;

import app.discover.CommentListFragment;
import app.discover.HotListFragment;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Holds one response for one screen; every field is set once in the constructor and read only by
 * run.
 */
public class ParseTask implements Runnable {
    public final Object owner;
    /**
     * The status code of the response; 200 is the only value that leads to parsing.
     */
    public final int host;
    public final String body;
    public final int item;

    @Override
    public final void run() {
        // item selects which page's response this task parses
        switch (this.item) {
            case 0:


                HitokotoCallback aboutListFragment = (HitokotoCallback) owner;
                int reviewCode = host;
                String reviewHtml = body;
                int count = HitokotoCallback.TYPE;
                // The refresh spinner is stopped on every status. A failure shows a load
                // error toast instead.
                if (reviewCode == 200) {
                    aboutListFragment.refreshLayout.setRefreshing(false);

                    Element document = Jsoup.parse(reviewHtml);
                    AbstractCollection reviews = document.getElementsByClass("main review-item");
                    // No matching reviews only logs a message, so the adapter keeps whatever it
                    // already held.
                    if (reviews.size() == 0) {
                        Log.i("LogUtil", "ReviewLoadDateNull");
                    } else {
                        Iterator<?> reviewIterator = reviews.iterator();
                        while (reviewIterator.hasNext()) {
                            Element element = (Element) reviewIterator.next();
                            String name = element.getElementsByClass("name").text();
                            // Each get(0) throws IndexOutOfBoundsException when a review lacks
                            // that block, which ends the loop; reviews added before it stay in the
                            // adapter.
                            String avatar = element.getElementsByClass("main-hd").get(0).getElementsByTag("img").attr("src");
                            String cover = element.getElementsByClass("subject-img").get(0).getElementsByTag("img").attr("src");
                            String rating = element.getElementsByClass("main-hd").get(0).getElementsByTag("span").attr("content");
                            String title = element.getElementsByClass("main-bd").get(0).getElementsByTag("h2").text();
                            String summary = element.getElementsByClass("main-bd").get(0).getElementsByClass("short-content").text();
                            String bookTitle = element.getElementsByClass("subject-img").get(0).getElementsByTag("img").attr("title");
                            String bookLink = element.getElementsByClass("subject-img").get(0).attr("href");
                            // Elements.attr gives the id of the first match that has one, or an
                            // empty string when none does.
                            String reviewId = element.getElementsByClass("review-item").attr("id");
                            aboutListFragment.adapter.addData(new BookItem(name, rating, bookTitle, bookLink, title, summary, avatar, cover, reviewId));
                        }
                    }
                    return;
                } else {
                    aboutListFragment.refreshLayout.setRefreshing(false);
                    ToastUtil.makeText(aboutListFragment.getHostActivity(), aboutListFragment.getAppContext().getString(R.string.load_err)).show();
                    return;
                }

            case 1:

                CommentListFragment.Review review = (CommentListFragment.Review) owner;
                int commentCode = host;
                String commentHtml = body;
                // Unlike case 0, the spinner and the loading flag are reset before the status
                // check, so a failed request still lets the next load start.
                review.fragment.swipeRefresh.setRefreshing(false);
                review.fragment.loading = false;
                if (commentCode == 200) {
                    Element commentDocument = Jsoup.parse(commentHtml);
                    Iterator<?> metaIterator = commentDocument.getElementsByClass("meta").iterator();
                    while (metaIterator.hasNext()) {
                        Element meta = (Element) metaIterator.next();
                        // Arguments in order: header text, main text, time text, comments text, an
                        // empty string and the header link's href.
                        review.fragment.adapter.addData(new BookItem(meta.select("header").text(), meta.select("main").text(), meta.getElementsByClass("time").text(), meta.getElementsByClass("comments").text(), "", meta.select("header").select("a").attr("href")));
                    }
                    return;
                } else {
                    Log.i("LogUtil", review.fragment.tag + "请求失败");
                    return;
                }


            default:

                HotListFragment hotListFragment = (HotListFragment) owner;
                int hotCode = host;
                String hotHtml = body;
                int hotCount = HotListFragment.itemCount;
                hotListFragment.refreshLayout.setRefreshing(false);
                if (hotCode == 200) {
                    Element hotDocument = Jsoup.parse(hotHtml);
                    Elements titles = hotDocument.getElementsByClass("bc-tc-tb");
                    AbstractList boards = hotDocument.getElementsByClass("bc-cc");
                    // Titles and boards are paired by index, so the list comes out flat: with
                    // titles A and B it holds A, A's cards, B, B's cards. Fewer boards than titles
                    // makes boards.get throw.
                    for (int index = 0; index < titles.size(); index++) {
                        hotListFragment.titleView.addData(new ItemMode(titles.get(index).text()));
                        Iterator<?> cardIterator = ((Element) boards.get(index)).getElementsByClass("cc-cd").iterator();
                        while (cardIterator.hasNext()) {
                            Element card = (Element) cardIterator.next();
                            hotListFragment.titleView.addData(new ItemMode(card.getElementsByClass("cc-cd-lb").get(0).select("img").attr("src"), card.getElementsByClass("cc-cd-ih").text(), "https://tophub.today" + card.getElementsByClass("cc-cd-ih").select("a").attr("href")));
                        }
                    }
                    return;
                } else {
                    // A failed hot-list request returns with no toast and no log.
                    return;
                }
        }
    }

    /**
     * obj is the owner screen, i the status code, str the body, and kind picks the branch in run.
     */
    public ParseTask(Object obj, int i, String str, int kind) {
        this.item = kind;
        this.owner = obj;
        this.host = i;
        this.body = str;
    }

}
