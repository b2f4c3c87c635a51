package app.util;

/**
 * Small argument checks in the manner of Kotlin's Intrinsics.
 */
public final class Checks {

    private Checks() {
    }

    // Throws NullPointerException naming the parameter when value is null.
    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }

    // The text is put after the prefix, so join(name, "in ") gives "in " + name.
    public static String join(String value, String prefix) {
        return prefix + value;
    }
}
