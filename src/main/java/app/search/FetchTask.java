/*
 * Turns an HTTP status code and a response string into events on a LinkItemAdapter, run as a
 * Runnable. The constructor fixes the status, the string, the adapter and a kind number. run
 * checks for the status that kind expects, then either calls showError(null) or posts one or more
 * Events.Event objects. For kinds other than 0 it first parses the string as HTML with Jsoup.
 */
package app.search;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;


public final class FetchTask implements Runnable
{
    public final int kind;
    public final int statusCode;
    public final LinkItemAdapter response;
    public final String url;

    public FetchTask(int statusCode, String url, LinkItemAdapter response, int kind)
    {
        this.kind = kind;
        this.statusCode = statusCode;
        this.url = url;
        this.response = response;
    }

    @Override
    public final void run()
    {
        String url;
        LinkItemAdapter StateView;
        int statusCode, key = kind;
        // kind selects how the response is turned into events
        switch (key)
        {
            case 0:
                statusCode = this.statusCode;
                StateView = response;
                url = this.url;
                // Kind 0 expects a redirect. Only status 302 posts an event, and that event
                // carries the stored string unparsed. Any other status, including 200, reports an
                // error.
                if (statusCode != 302)
                {
                    StateView.showError(null);
                    break;
                }
                StateView.post(new Events.Event(url));
                break;

            case 1:
                statusCode = this.statusCode;
                url = this.url;
                StateView = response;
                if (statusCode != 200)
                {
                    StateView.showError(null);
                    break;
                }
                // The url field is parsed as HTML text here, not fetched. One event is posted per
                // li under a ul inside any element of class mb-6, with the item's own text and the
                // href of its links (the first one that has it, or empty).
                for (Element data : Jsoup.parse(url).getElementsByClass("mb-6").select("ul").select("li"))
                {
                    StateView.post(new Events.Event(data.ownText(), data.getElementsByTag("a").attr("href")));
                }
                break;

            case 2:
                statusCode = this.statusCode;
                url = this.url;
                StateView = response;
                if (statusCode != 200)
                {
                    StateView.showError(null);
                    break;
                }
                Element data2 = Jsoup.parse(url);
                String tempUrl = data2.getElementsByClass("kuan").select("p").text();
                // find succeeds only if the label in the pattern occurs. Group 1 then holds
                // everything after it, possibly empty; otherwise tmp stays null.
                Matcher mPassword = Pattern.compile("密码：(.*)?").matcher(tempUrl);
                String tmp = mPassword.find() ? mPassword.group(1) : null;
                // The event gets the whole paragraph text, the first link href and the captured
                // value.
                StateView.post(new Events.Event(tempUrl, data2.getElementsByClass("kuan").select("p").select("a").attr("href"), tmp));
                break;

            default:
                statusCode = this.statusCode;
                url = this.url;
                StateView = response;
                if (statusCode != 200)
                {
                    StateView.showError(null);
                    break;
                }
                Element data3 = Jsoup.parse(url);
                // Follows a fixed path: the element with id Frame, its first tbody, that tbody's
                // first nested tbody, the sixth row, then the second cell. A page lacking any step
                // throws instead of posting.
                for (Element temp : data3.getElementById("Frame").getElementsByTag("tbody").get(0).getElementsByTag("tbody").get(0).getElementsByTag("tr").get(5).getElementsByTag("td").get(1).getElementsByTag("a"))
                {
                    String title = temp.ownText();
                    StateView.post(new Events.Event(title, temp.attr("href")));
                }
                break;
        }
    }

    /**
     * Works like the four-argument constructor with kind 0, the redirect case, but takes its
     * arguments in a different order.
     */
    public FetchTask(int statusCode, LinkItemAdapter response, String url)
    {
        this.kind = 0;
        this.statusCode = statusCode;
        this.response = response;
        this.url = url;
    }
}
