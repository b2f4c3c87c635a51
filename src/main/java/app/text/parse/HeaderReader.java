package app.text.parse;

import java.io.EOFException;

import headers.Headers;

import stream.ContentFetchTask;

import text.Strings;

public final class HeaderReader {
    public final ContentFetchTask source;
    public long remaining;

    public HeaderReader(ContentFetchTask source) {
        this.source = source;
        // Character budget shared by all header lines
        remaining = 262144;
    }

    public final Headers readHeaders()
        throws EOFException {
        var builder = new Headers.Builder();
        while (true) {
            String line = source.readLine(remaining);
            remaining -= line.length();


            // An empty line ends the header block and returns everything gathered so far.
            if (line.length() == 0) {
                return builder.build();
            }

            // Search for the separator from index 1 so a leading ':' is not taken as one
            int index = Strings.indexOf(line, ':', 1, false, 4);
            if (index != -1) {
                String name = line.substring(0, index);
                String value = line.substring(index + 1);
                builder.addLenient(name,value);
            } else if (line.charAt(0) == ':') {
                line = line.substring(1);
                builder.addLenient("", line);
            } else {
                // A line with no ':' is kept whole under an empty name.
                builder.addLenient("", line);
            }
        }
    }
}
