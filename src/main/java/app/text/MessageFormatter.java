/*
 * Two static joins of three strings, one with separators and one without.
 */
package app.text;

/** Joins short texts into keys and messages. */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    /** The three parts joined with '#', a key that keeps the parts apart. */
    public static String format(String first, String second, String third) {
        return first + "#" + second + "#" + third;
    }

    /**
     * Joins with no separator, so ("ab", "c", "d") and ("a", "bc", "d") both give "abcd"; use
     * format where the parts must stay distinct.
     */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
