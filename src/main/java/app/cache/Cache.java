package app.cache;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keys recorded by the list pages (page markers and picture addresses), kept for the run of the
 * app in the order they were first put.
 */
public final class Cache {
    public static final Set<String> keys = new LinkedHashSet<>();

    public static synchronized void put(String key) {
        keys.add(key);
    }
}
