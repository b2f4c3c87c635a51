package selection;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.util.ArrayList;

import dom.HtmlElement;

/**
 * An ordered list of HTML elements (Jsoup Elements), each wrapped as an HtmlElement.
 */
public class HtmlElements extends ArrayList<HtmlElement> {
    public final Elements elements;

    public HtmlElements(Elements elements) {
        this.elements = elements;
        for (Element element : elements) {
            add(new HtmlElement(element));
        }
    }

    // CSS query run on every element of the list
    public HtmlElements select(String query) {
        return new HtmlElements(elements.select(query));
    }

    // The texts of all elements, joined by a space.
    public String text() {
        return elements.text();
    }

    // The attribute of the first element that has it, or "".
    public String attr(String key) {
        return elements.attr(key);
    }
}
