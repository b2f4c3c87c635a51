package app.nodes;

import org.jsoup.nodes.Element;

import app.select.HtmlElements;

/**
 * A parsed HTML element (a Jsoup Element): findElement by id, findAll by class name, findByTag by
 * tag name; getText/getTextValue give its inner HTML.
 */
public class HtmlElement {
    public final Element element;

    public HtmlElement(Element element) {
        this.element = element;
    }

    // The element with this id, or null when there is none.
    public HtmlElement findElement(String id) {
        Element found = element.getElementById(id);
        return found == null ? null : new HtmlElement(found);
    }

    public HtmlElements findAll(String className) {
        return new HtmlElements(element.getElementsByClass(className));
    }

    public HtmlElements findByTag(String tagName) {
        return new HtmlElements(element.getElementsByTag(tagName));
    }

    public String getText() {
        return element.html();
    }

    public String getTextValue() {
        return element.html();
    }
}
