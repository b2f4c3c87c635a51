package listing;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import dav.ResponseHandler;
import okhttp3.Response;
import resource.DavEntry;

/**
 * Reads a 207 multistatus reply into one DavEntry per response href, in document order. Any other
 * status is an IOException.
 */
public final class ResourceListHandler implements ResponseHandler<List<DavEntry>> {
    // <D:href>, <d:href> or <href>, whatever prefix the server uses for DAV:
    private static final Pattern HREF = Pattern.compile("<(?:[A-Za-z0-9]+:)?href>([^<]*)</(?:[A-Za-z0-9]+:)?href>");

    @Override
    public List<DavEntry> handleResponse(Response response) throws IOException {
        if (response.code() != 207) {
            throw new IOException("PROPFIND failed: " + response.code());
        }
        List<DavEntry> entries = new ArrayList<>();
        Matcher matcher = HREF.matcher(response.body().string());
        while (matcher.find()) {
            entries.add(new DavEntry(URLDecoder.decode(matcher.group(1).trim(), "UTF-8")));
        }
        return entries;
    }

    public static void log(String message) {
        android.util.Log.d("WebDav", message);
    }
}
