package util;

import org.jsoup.internal.StringUtil;

/**
 * Pooled StringBuilders for joining page text (Jsoup's builder pool).
 */
public final class ActivityUtils {
    public static StringBuilder newBuilder() {
        return StringUtil.borrowBuilder();
    }

    // Returns the text and hands the builder back to the pool.
    public static String toHtml(StringBuilder builder) {
        return StringUtil.releaseBuilder(builder);
    }
}
