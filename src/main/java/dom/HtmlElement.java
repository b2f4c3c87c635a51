package dom;

import org.jsoup.nodes.Element;

import selection.HtmlElements;

/**
 * One node of a parsed HTML page (a Jsoup element). The selectBy methods return the matching
 * descendants, the element itself included when it matches.
 */
public class HtmlElement {
    public final Element element;

    public HtmlElement(Element element) {
        this.element = element;
    }

    public HtmlElements selectByClass(String className) {
        return new HtmlElements(element.getElementsByClass(className));
    }

    // The name news.ArticleDetailRunnable uses for selectByClass.
    public HtmlElements findByClass(String className) {
        return selectByClass(className);
    }

    public HtmlElements selectByTag(String tagName) {
        return new HtmlElements(element.getElementsByTag(tagName));
    }

    // Like Jsoup, a missing id gives null.
    public HtmlElement selectById(String id) {
        Element found = element.getElementById(id);
        return found == null ? null : new HtmlElement(found);
    }

    // CSS query
    public HtmlElements select(String query) {
        return new HtmlElements(element.select(query));
    }

    public String text() {
        return element.text();
    }

    // The element's inner markup (news.ArticleDetailRunnable joins the blocks' markup).
    public String ownText() {
        return element.html();
    }

    public String attr(String key) {
        return element.attr(key);
    }
}
