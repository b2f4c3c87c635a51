package news;

import android.text.Html;
import android.widget.TextView;

import html.HtmlElement;
import parser.HtmlParser;
import select.HtmlElements;
import util.ActivityUtils;

import java.util.AbstractCollection;

public final class ArticleDetailRunnable implements Runnable {
    public final ActivityResultDispatcher holder;
    public final int code;
    public final String data;

    public ArticleDetailRunnable(ActivityResultDispatcher holder, int code, String data) {
        this.holder = holder;
        this.code = code;
        this.data = data;
    }

    @Override
    public final void run() {
        // Only code 200 fills the views; any other value leaves all of them, including emptyView,
        // unchanged.
        if (code == 200) {
            HtmlElement result = HtmlParser.parse(data);
            HtmlElements elements = result.findByClass("article-detail");
            holder.titleView.setText(elements.select("h1").text());
            // Searched on the whole document, not only inside the article-detail block.
            holder.subtitleView.setText(result.findByClass("border-right").text());
            TextView view = holder.contentView;
            AbstractCollection collection = result.findByClass("text");
            // Joins the markup of all "text" blocks, one per line.
            StringBuilder builder = ActivityUtils.newBuilder();
            for (HtmlElement element : (AbstractCollection<HtmlElement>) collection) {
                // The newline goes before every block but the first, so there is no leading or
                // trailing separator.
                if (builder.length() != 0) {
                    builder.append("\n");
                }
                builder.append(element.ownText());
            }
            view.setText(Html.fromHtml(ActivityUtils.toHtml(builder)));
            holder.emptyView.setText("");
        }
    }
}
