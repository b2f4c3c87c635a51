package u542cu4e66u805au4e66u542cu4e66u542cu4e66u8bfbu4e66u8bfbu4e66u8bfbu4e66u805au4e66u8bfbu4e66;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * The elements a lookup on a u770bu4e66u770bu4e66u805au4e66u770bu4e66u8bfbu4e66u770bu4e66_2 found (Jsoup Elements).
 */
public final class ElementList {
    public final Elements elements;

    public ElementList(Elements elements) {
        this.elements = elements;
    }

    // The texts of all elements, joined by a space.
    public final String 看书看书听书聚书聚书聚书聚书聚书读书聚书看书() {
        return elements.text();
    }

    // The first element under these that matches the CSS query, or null.
    public final u770bu4e66u770bu4e66u805au4e66u770bu4e66u8bfbu4e66u770bu4e66_2 看书聚书看书看书听书读书读书读书读书听书听书看书(String query) {
        Element found = elements.select(query).first();
        return found == null ? null : new u770bu4e66u770bu4e66u805au4e66u770bu4e66u8bfbu4e66u770bu4e66_2(found);
    }
}
