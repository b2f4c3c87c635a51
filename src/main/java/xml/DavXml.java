package xml;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

/**
 * XML helpers of the WebDAV client: the serializer for request bodies and the date formats a
 * server may use in its replies.
 */
public final class DavXml {
    public static final String[] DATE_FORMATS = {
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            "EEE, dd MMM yyyy HH:mm:ss zzz",
    };

    private DavXml() {
    }

    public static Serializer getSerializer() {
        return new Persister();
    }
}
