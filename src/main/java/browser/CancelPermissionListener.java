/*
 * Turns an HTTP response body into BookEntry rows for a UI owner, choosing one of several parsers
 * by a kind code fixed at construction. Both constructors only store the owner, status and body;
 * the work happens when run is called. Each branch casts the owner to the type its parser expects,
 * so a kind paired with the wrong owner fails with a ClassCastException. HTML branches parse with
 * HtmlParser and select by class, tag or id, while two branches read JSON with org.json. On a
 * non-200 status most branches show a load error, but kind 0 and the default branch only stop the
 * refresh spinner.
 */
package browser;

import androidx.activity.result.u805au4e66u8bfbu4e66u542cu4e66u805au4e66u542cu4e66u8bfbu4e66u805au4e66u8bfbu4e66u8bfbu4e66u770bu4e66u770bu4e66u542cu4e66_2;

import com.book.kindle.ui.tools.fragments.ShuDanFragment;

import dom.HtmlElement;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import model.BookEntry;

import net.HttpHelper;

import org.json.JSONObject;

import parser.HtmlParser;

import app.search.BaseFragment;
import app.search.HubSearchFragment;
import app.search.HubsCallback;
import app.search.SearchFragment2;

import search.FileListCallback;

import selection.HtmlElements;

import util.Logger;

/**
 * Holds one finished response together with the object that must receive it, so the parsing can
 * run later as a Runnable.
 */
public final class CancelPermissionListener implements Runnable {
    /**
     * Kind code read by the switch in run; any value other than 0 to 6 reaches the JSON branch
     * under default.
     */
    public final int item;
    public final int host;
    public final String body;
    /**
     * Typed only as Object; each branch of run casts it to the class that branch needs.
     */
    public final Object owner;

    /**
     * The parameters are not stored in declaration order: obj becomes owner, hub the status, cards
     * the body and kind the selector.
     */
    public CancelPermissionListener(Object obj, int hub, String cards, int kind) {
        this.item = kind;
        this.owner = obj;
        this.host = hub;
        this.body = cards;
    }

    // item selects which response handler runs; host is the HTTP status, body the response text
    @Override
    public final void run() {
        switch (this.item) {
            case 0: {
                BrowserActivity context = (BrowserActivity) this.owner;
                int n = this.host;
                String html = this.body;
                int n2 = BrowserActivity.SOME_FLAG;
                // Runs before the status check, so the spinner stops on both success and failure.
                context.swipeRefreshLayout.setRefreshing(false);
                if (n == 200) {
                    HtmlElement root = HtmlParser.parse(html);
                    HtmlElements times = root.selectByClass("tag-title-wrapper");
                    HtmlElements encoding = root.selectByClass("tagCol");
                    // times and encoding are paired by index, so encoding must have at least as
                    // many elements as times, or get throws.
                    for (int a3 = 0; a3 < times.size(); ++a3) {
                        for (HtmlElement td : encoding.get(a3).select("td")) {
                            HtmlElements select = td.selectByTag("a");
                            // Each table cell becomes one entry: the link text, a label built from
                            // a fixed literal followed by the cell's bold text, and an absolute
                            // URL made from a fixed site prefix plus the relative href.
                            context.adapter.add(new BookEntry(select.text(),
                                    u805au4e66u8bfbu4e66u542cu4e66u805au4e66u542cu4e66u8bfbu4e66u805au4e66u8bfbu4e66u8bfbu4e66u770bu4e66u770bu4e66u542cu4e66_2.听书聚书读书读书听书看书聚书读书("\u6570\u91cf")
                                            .append(td.selectByTag("b").text()).toString(),
                                    u805au4e66u8bfbu4e66u542cu4e66u805au4e66u542cu4e66u8bfbu4e66u805au4e66u8bfbu4e66u8bfbu4e66u770bu4e66u770bu4e66u542cu4e66_2.听书聚书读书读书听书看书聚书读书("https://book.douban.com")
                                            .append(select.attr("href")).toString()));
                        }
                    }
                }
                return;
            }
            case 1: {
                BaseFragment fragment = (BaseFragment) this.owner;
                int n = this.host;
                String html = this.body;
                if (n == 200) {
                    HtmlElement root = HtmlParser.parse(html);
                    HtmlElements cards = root.selectByTag("van-row").select("van-card");
                    // Matches the first run of four digits, a dash, two digits, a dash and two
                    // digits anywhere in the card text.
                    Pattern pattern = Pattern.compile("[0-9]{4}-[0-9]{2}-[0-9]{2}");
                    int i = 0;
                    while (i < cards.size()) {
                        // The card's second div holds the date text; when nothing matches, a fixed
                        // fallback literal is used instead.
                        Matcher matcher = pattern.matcher(cards.get(i).selectByTag("div").get(1).text());
                        String date = matcher.find() ? matcher.group() : "\u672a\u77e5";
                        // the link index runs one ahead of the card index
                        fragment.items.add(new BookEntry(cards.get(i).selectByTag("div").get(0).text(), date,
                                cards.get(i).selectByTag("div").get(1).selectByTag("b").text(),
                                root.selectByTag("van-row").select("a").get(++i).attr("href")));
                    }
                    // items is never cleared here, so rows from earlier responses stay in the list
                    // handed to the adapter.
                    fragment.adapter.setData(fragment.items);
                    fragment.showEmpty();
                } else {
                    // Reached for any status other than 200; the body is not parsed.
                    fragment.showLoadError();
                }
                return;
            }
            case 2: {
                BaseFragment fragment = (BaseFragment) this.owner;
                int n = this.host;
                String html = this.body;
                if (n == 200) {
                    HtmlElement root = HtmlParser.parse(html);
                    HtmlElements titles = root.selectByClass("mb-4").select("h3");
                    HtmlElements links = root.selectByClass("mb-4").select("a");
                    HtmlElements details = root.selectByClass("text-xs");
                    HtmlElements italics = root.selectByClass("italic");
                    // Index 0 of titles is skipped, and details and italics are read at the same
                    // k, so all four selections must line up by position with titles.
                    for (int k = 1; k < titles.size(); k++) {
                        fragment.items.add(new BookEntry(titles.get(k).text(), details.get(k).text(),
                                italics.get(k).text(),
                                u805au4e66u8bfbu4e66u542cu4e66u805au4e66u542cu4e66u8bfbu4e66u805au4e66u8bfbu4e66u8bfbu4e66u770bu4e66u770bu4e66u542cu4e66_2.听书聚书读书读书听书看书聚书读书("https://annas-archive.org")
                                        .append(links.get(k).attr("href")).toString()));
                    }
                    fragment.adapter.setData(fragment.items);
                    fragment.showEmpty();
                } else {
                    fragment.showLoadError();
                }
                return;
            }
            case 3: {
                int n = this.host;
                String html = this.body;
                FileListCallback callback = (FileListCallback) this.owner;
                if (n != 200) {
                    callback.showLoadError(null);
                    return;
                }
                // Gathers every body row from all elements with the files class into one flat
                // list.
                HtmlElements rows = HtmlParser.parse(html).selectByClass("files").select("tbody").select("tr");
                // row 0 is the table header
                for (int k = 1; k < rows.size(); k++) {
                    rows.select("td").get(1).text();
                    // The name comes from the row's link-class element and the second field from
                    // its noscreen-class element.
                    callback.add(new BookEntry(rows.get(k).selectByClass("link").text(),
                            rows.get(k).selectByClass("noscreen").text()));
                }
                return;
            }
            case 4: {
                HubSearchFragment parser = (HubSearchFragment) this.owner;
                int n = this.host;
                String json = this.body;
                if (n == 200) {
                    try {
                        JSONObject root = new JSONObject(json);
                        // Only the exact status "succeed" continues; the returned id is then
                        // posted with set "0" to a second endpoint, and HubsCallback handles that
                        // second response for the same fragment.
                        if (root.getString("status").equals("succeed")) {
                            HashMap map = new HashMap<>();
                            map.put("id", root.getString("id"));
                            map.put("set", "0");
                            HttpHelper.post("https://www2.jiumodiary.com/ajax_fetch_hubs.php", map, new HubsCallback(parser));
                        } else {
                            parser.showLoadError();
                        }
                    } catch (Exception exception) {
                        Logger.error("\u9e20\u6469\u89e3\u6790key\u5931\u8d25");
                        parser.showLoadError();
                    }
                } else {
                    // The error view is shown before the failure is logged.
                    parser.showLoadError();
                    Logger.error("\u9e20\u6469key\u83b7\u53d6\u5931\u8d25");
                }
                return;
            }
            case 5: {
                BaseFragment fragment = (BaseFragment) this.owner;
                int n = this.host;
                String html = this.body;
                if (n == 200) {
                    // Reads every li under the element with that id; each li's anchor supplies
                    // both the title and the href joined to a fixed site prefix.
                    HtmlElements entries = HtmlParser.parse(html).selectById("divcss5").selectByTag("li");
                    for (int k = 0; k < entries.size(); k++) {
                        fragment.items.add(new BookEntry(entries.get(k).selectByTag("a").text(),
                                u805au4e66u8bfbu4e66u542cu4e66u805au4e66u542cu4e66u8bfbu4e66u805au4e66u8bfbu4e66u8bfbu4e66u770bu4e66u770bu4e66u542cu4e66_2.听书聚书读书读书听书看书聚书读书("https://www.mrsd.top/")
                                        .append(entries.get(k).selectByTag("a").attr("href")).toString()));
                    }
                    fragment.adapter.setData(fragment.items);
                    fragment.showEmpty();
                } else {
                    fragment.showLoadError();
                }
                return;
            }
            case 6: {
                SearchFragment2 fragment = (SearchFragment2) this.owner;
                int n = this.host;
                String html = this.body;
                if (n == 200) {
                    // Each block-class element is one result; paragraphs 2, 3 and 4 of its text
                    // block have fixed label prefixes stripped, so every block needs at least five
                    // paragraphs or get throws.
                    for (HtmlElement e : HtmlParser.parse(html).selectByClass("block")) {
                        fragment.adapter.add(new BookEntry(e.selectByTag("h2").text(),
                                e.selectByClass("block_txt").select("p").get(2).text().replace("\u5206\u7c7b\uff1a", ""),
                                e.selectByClass("block_txt").select("p").get(3).text().replace("\u4f5c\u8005\uff1a", ""),
                                e.selectByClass("block_txt").select("p").get(4).text().replace("\u6700\u65b0\u7ae0\u8282\uff1a", ""),
                                e.selectByClass("block_img").select("img").attr("src"),
                                u805au4e66u8bfbu4e66u542cu4e66u805au4e66u542cu4e66u8bfbu4e66u805au4e66u8bfbu4e66u8bfbu4e66u770bu4e66u770bu4e66u542cu4e66_2.听书聚书读书读书听书看书聚书读书("https://wap.xiaxs.info/")
                                        .append(e.selectByTag("h2").select("a").attr("href")).toString()));
                    }
                    // Called after the loop even when no block matched.
                    fragment.showNoData();
                } else {
                    fragment.showLoadError();
                }
                return;
            }
            default: {
                ShuDanFragment shuDanActivity = (ShuDanFragment) this.owner;
                int n = this.host;
                String json = this.body;
                // As in kind 0, refreshing stops before the status is checked.
                shuDanActivity.swipeRefreshLayout.setRefreshing(false);
                if (n == 200) {
                    try {
                        JSONObject root = new JSONObject(json);
                        // The data array is looked up again on every pass; each element must hold
                        // title, desc and a detail object.
                        for (int a = 0; a < root.getJSONArray("data").length(); a++) {
                            JSONObject entry = (JSONObject) root.getJSONArray("data").get(a);
                            JSONObject key = entry.getJSONObject("detail");
                            // The third field counts cards beyond the first three, for example
                            // five cards give "+2", and the first three card covers become image
                            // URLs. With fewer than three cards the get call throws, the catch
                            // below ends the loop, and entries already added remain. The whole
                            // entry JSON is kept as the last field.
                            shuDanActivity.adapter.addData(new BookEntry(entry.getString("title"),
                                    entry.getString("desc"),
                                    "+" + (key.getJSONArray("cards").length() - 3),
                                    ((JSONObject) key.getJSONArray("cards").get(0)).getJSONObject("info")
                                            .getJSONObject("cover").getString("url"),
                                    ((JSONObject) key.getJSONArray("cards").get(1)).getJSONObject("info")
                                            .getJSONObject("cover").getString("url"),
                                    ((JSONObject) key.getJSONArray("cards").get(2)).getJSONObject("info")
                                            .getJSONObject("cover").getString("url"),
                                    entry.toString()));
                        }
                    } catch (Exception e) {
                        // Only logs, with the exception text appended; no error view is shown for
                        // this kind.
                        Logger.error(u805au4e66u8bfbu4e66u542cu4e66u805au4e66u542cu4e66u8bfbu4e66u805au4e66u8bfbu4e66u8bfbu4e66u770bu4e66u770bu4e66u542cu4e66_2.听书聚书读书读书听书看书聚书读书("\u89e3\u6790json\u9519\u8bef")
                                .append(e.toString()).toString());
                    }
                }
                return;
            }
        }
    }

    /**
     * Sets the kind to 3, so run always takes the file-list branch and the owner is typed as a
     * FileListCallback from the start.
     */
    public CancelPermissionListener(int status, FileListCallback item, String hub) {
        this.item = 3;
        this.host = status;
        this.body = hub;
        this.owner = item;
    }
}
