package parser;

import org.jsoup.Jsoup;

import dom.HtmlElement;

/**
 * Parses an HTML page (Jsoup) into its document element.
 */
public final class HtmlParser {
    public static HtmlElement parse(String html) {
        return new HtmlElement(Jsoup.parse(html));
    }
}
