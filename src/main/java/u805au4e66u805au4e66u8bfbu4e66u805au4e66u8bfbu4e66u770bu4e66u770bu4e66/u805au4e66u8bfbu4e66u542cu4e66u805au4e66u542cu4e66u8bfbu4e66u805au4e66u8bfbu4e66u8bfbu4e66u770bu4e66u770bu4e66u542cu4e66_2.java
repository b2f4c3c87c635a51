/*
 * Turns an HTML string into the wrapped root element, so callers can look things up by id or class
 * name and read text and attributes.
 */
package u805au4e66u805au4e66u8bfbu4e66u805au4e66u8bfbu4e66u770bu4e66u770bu4e66;

import org.jsoup.Jsoup;

import u542cu4e66u805au4e66u542cu4e66u542cu4e66u8bfbu4e66u8bfbu4e66u8bfbu4e66u805au4e66u8bfbu4e66.u770bu4e66u770bu4e66u805au4e66u770bu4e66u8bfbu4e66u770bu4e66_2;

/**
 * Parses an HTML page (Jsoup).
 */
public final class u805au4e66u8bfbu4e66u542cu4e66u805au4e66u542cu4e66u8bfbu4e66u805au4e66u8bfbu4e66u8bfbu4e66u770bu4e66u770bu4e66u542cu4e66_2 {
    public static u770bu4e66u770bu4e66u805au4e66u770bu4e66u8bfbu4e66u770bu4e66_2 聚书读书听书聚书听书读书聚书读书读书看书看书听书(String html) {
        // The Jsoup document is itself an element, so it is wrapped directly.
        return new u770bu4e66u770bu4e66u805au4e66u770bu4e66u8bfbu4e66u770bu4e66_2(Jsoup.parse(html));
    }
}
