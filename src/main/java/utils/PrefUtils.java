package utils;

import app.search.ActivityProvider;

/**
 * Saved int settings (the "appData" preferences) under the name the settings page reads them by.
 */
public final class PrefUtils {

    private PrefUtils() {
    }

    /**
     * The saved index under key; 0 when missing or unreadable (ActivityProvider.readInt).
     */
    public static int getIndex(String key) {
        return ActivityProvider.readInt(key);
    }
}
