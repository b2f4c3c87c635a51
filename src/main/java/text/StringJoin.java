package text;

/**
 * Joins the parts of an address in order.
 */
public final class StringJoin {

    private StringJoin() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
