package u542cu4e66u805au4e66u542cu4e66u542cu4e66u8bfbu4e66u8bfbu4e66u8bfbu4e66u805au4e66u8bfbu4e66;

import org.jsoup.nodes.Element;

/**
 * One element of a parsed page (a Jsoup element; the parsed document itself is one too).
 */
public final class u770bu4e66u770bu4e66u805au4e66u770bu4e66u8bfbu4e66u770bu4e66_2 {
    public final Element element;

    public u770bu4e66u770bu4e66u805au4e66u770bu4e66u8bfbu4e66u770bu4e66_2(Element element) {
        this.element = element;
    }

    // The descendants with this class name.
    public final ElementList 聚书读书读书听书听书(String className) {
        return new ElementList(element.getElementsByClass(className));
    }

    // The element with this id, or null when there is none.
    public final u770bu4e66u770bu4e66u805au4e66u770bu4e66u8bfbu4e66u770bu4e66_2 看书看书聚书听书聚书听书读书看书听书读书读书(String id) {
        Element found = element.getElementById(id);
        return found == null ? null : new u770bu4e66u770bu4e66u805au4e66u770bu4e66u8bfbu4e66u770bu4e66_2(found);
    }

    // The text of this element and its children.
    public final String 听书看书读书听书看书看书看书读书看书() {
        return element.text();
    }

    // The attribute value, or "" when it is absent.
    public final String 聚书读书听书聚书听书读书聚书读书读书看书看书听书(String key) {
        return element.attr(key);
    }
}
