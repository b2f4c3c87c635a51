package app.parser;

import org.jsoup.Jsoup;

import app.nodes.HtmlElement;

/**
 * Parses page HTML with Jsoup into an HtmlElement (the document).
 */
public final class HtmlParser {

    private HtmlParser() {
    }

    public static HtmlElement parse(String html) {
        return new HtmlElement(Jsoup.parse(html));
    }
}
