package app.util;

import app.search.ActivityProvider;

/**
 * Saved int settings (the "appData" preferences) under the name the start-mode picker writes them
 * by.
 */
public final class PackageHelper {

    private PackageHelper() {
    }

    /**
     * Saves value under key, synchronously (ActivityProvider.writeInt).
     */
    public static void data(int value, String key) {
        ActivityProvider.writeInt(value, key);
    }
}
