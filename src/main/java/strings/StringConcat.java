/*
 * Thin helpers over Java string building and concatenation.
 */
package strings;

/** String building: a builder that starts with a text, and the join of two values. */
public final class StringConcat {

    public static StringBuilder builder(String s) {
        return new StringBuilder(s);
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(String a, int b) {
        // The int is appended in decimal, so concat("n", 5) gives "n5".
        return a + b;
    }
}
