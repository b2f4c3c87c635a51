package app.select;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.util.ArrayList;

import app.nodes.HtmlElement;

/**
 * The elements a search found, in document order: getValue() is their combined text, html()
 * their combined inner HTML.
 */
public class HtmlElements extends ArrayList<HtmlElement> {
    public final Elements elements;

    public HtmlElements(Elements elements) {
        this.elements = elements;
        for (Element element : elements) {
            add(new HtmlElement(element));
        }
    }

    public String getValue() {
        return elements.text();
    }

    public String html() {
        return elements.html();
    }
}
