/*
 * Reads header lines from a buffered source until an empty line, adding each to a Headers builder
 * leniently. Each line is split at the first colon found after position 0. A 262144 budget,
 * reduced by each line's length, caps how much the whole header block may read.
 */
package app.text.parse;

import java.io.IOException;

import kotlin.text.StringsKt;

import okhttp3.Headers;
import okhttp3.internal.Internal;

import okio.BufferedSource;

public final class HeaderReader {
    public final BufferedSource source;
    public long remaining;

    public HeaderReader(BufferedSource source) {
        this.source = source;
        // Character budget shared by all header lines
        remaining = 262144;
    }

    public final Headers readHeaders()
        throws IOException {
        var builder = new Headers.Builder();
        while (true) {
            // Throws EOFException when no line end appears within the limit.
            String line = source.readUtf8LineStrict(remaining);
            remaining -= line.length();


            if (line.length() == 0) {
                return builder.build();
            }

            // Search for the separator from index 1 so a leading ':' is not taken as one
            int index = StringsKt.indexOf(line, ':', 1, false);
            if (index != -1) {
                String name = line.substring(0, index);
                String value = line.substring(index + 1);
                Internal.addHeaderLenient(builder, name,value);
            } else if (line.charAt(0) == ':') {
                line = line.substring(1);
                Internal.addHeaderLenient(builder, "", line);
            } else {
                Internal.addHeaderLenient(builder, "", line);
            }
        }
    }
}
