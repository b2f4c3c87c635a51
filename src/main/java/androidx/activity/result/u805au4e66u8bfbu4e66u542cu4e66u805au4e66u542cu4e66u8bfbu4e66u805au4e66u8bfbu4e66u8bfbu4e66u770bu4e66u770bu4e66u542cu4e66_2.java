package androidx.activity.result;

/**
 * The app's small shared helpers for building strings and blending values.
 */
public final class u805au4e66u8bfbu4e66u542cu4e66u805au4e66u542cu4e66u8bfbu4e66u805au4e66u8bfbu4e66u8bfbu4e66u770bu4e66u770bu4e66u542cu4e66_2 {

    private u805au4e66u8bfbu4e66u542cu4e66u805au4e66u542cu4e66u8bfbu4e66u805au4e66u8bfbu4e66u8bfbu4e66u770bu4e66u770bu4e66u542cu4e66_2() {
    }

    /**
     * A new builder that starts with the given text, for callers that append to it.
     */
    public static StringBuilder 听书聚书读书读书听书看书聚书读书(String start) {
        return new StringBuilder(start);
    }

    /**
     * The two texts joined, first then second.
     */
    public static String 听书看书读书听书看书看书看书读书看书(String first, String second) {
        return first + second;
    }

    /**
     * Blends from base by fraction of the step (to - from): base + (to - from) * fraction.
     */
    public static float 聚书读书读书聚书看书(float to, float from, float fraction, float base) {
        return (to - from) * fraction + base;
    }
}
