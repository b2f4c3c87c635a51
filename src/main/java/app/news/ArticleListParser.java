package app.news;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.List;

import app.click.ContentHelper;

/**
 * Reads one page of the 美文 (one_hu) article list, an HTML page holding one <article> per story:
 * its heading link (title and address), first paragraph (summary), <time>, and the elements of
 * class "author" and "category". Each becomes a row of app.books.ui.MultiTypeAdapter type 3
 * (item_on_hu): context title, data summary, onResponse time, title author, detail category,
 * message the article's absolute address (what NiceStoryFragment opens).
 */
public final class ArticleListParser {
    // The site NiceStoryFragment reads the list from; relative article links resolve against it.
    public static final String BASE_URI = "https://articles.example/";

    public static List<ContentHelper> parse(String html) {
        List<ContentHelper> articles = new ArrayList<>();
        Document document = Jsoup.parse(html, BASE_URI);
        for (Element article : document.getElementsByTag("article")) {
            Element link = article.select("h1 a[href], h2 a[href], h3 a[href]").first();
            if (link == null) {
                continue;
            }
            Element summary = article.getElementsByTag("p").first();
            articles.add(new ContentHelper(link.text(),
                    summary == null ? "" : summary.text(),
                    article.getElementsByTag("time").text(),
                    article.getElementsByClass("author").text(),
                    article.getElementsByClass("category").text(),
                    link.absUrl("href")));
        }
        return articles;
    }
}
