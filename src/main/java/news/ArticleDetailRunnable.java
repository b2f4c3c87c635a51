/*
 * Fills an article screen from a fetched HTML page when run. On status 200 it parses the body,
 * then sets the holder's title from the h1 under the article-detail class, the author from
 * border-right elements and the content from the text blocks, and empties the size view. Any other
 * status leaves the views untouched.
 */
package news;

import android.text.Html;
import android.widget.TextView;

import app.news.TodayOneWordFragment;
import util.ActivityUtils;

import dom.HtmlElement;
import parser.HtmlParser;
import selection.HtmlElements;

import java.util.AbstractCollection;

public final class ArticleDetailRunnable implements Runnable {
    public final TodayOneWordFragment holder;
    public final int code;
    public final String data;

    public ArticleDetailRunnable(TodayOneWordFragment holder, int code, String data) {
        this.holder = holder;
        this.code = code;
        this.data = data;
    }

    @Override
    public final void run() {
        if (code == 200) {
            HtmlElement result = HtmlParser.parse(data);
            HtmlElements elements = result.findByClass("article-detail");
            holder.title.setText(elements.select("h1").text());
            holder.author.setText(result.findByClass("border-right").text());
            TextView view = holder.content;
            AbstractCollection collection = result.findByClass("text");
            // Joins the markup of all "text" blocks, one per line.
            StringBuilder builder = ActivityUtils.newBuilder();
            for (HtmlElement element : (AbstractCollection<HtmlElement>) collection) {
                // The separator goes only between blocks, so blocks "a" and "b" give "a", a
                // newline, then "b", with no leading break.
                if (builder.length() != 0) {
                    builder.append("\n");
                }
                builder.append(element.ownText());
            }
            // The joined markup is rendered as formatted text rather than shown as raw tags.
            view.setText(Html.fromHtml(ActivityUtils.toHtml(builder)));
            holder.size.setText("");
        }
    }
}
