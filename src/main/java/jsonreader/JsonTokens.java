/*
 * Static lookup from token numbers to readable names for messages.
 */
package jsonreader;

/** The token kinds JsonReader.peek returns. */
public final class JsonTokens {

    /** The name of a JSON token kind, as JsonReader.peek returns it. */
    public static String nameOf(int token) {
        switch (token) {
            case 1: return "BEGIN_ARRAY";
            case 2: return "END_ARRAY";
            case 3: return "BEGIN_OBJECT";
            case 4: return "END_OBJECT";
            case 5: return "NAME";
            case 6: return "STRING";
            case 7: return "NUMBER";
            case 8: return "BOOLEAN";
            case 9: return "NULL";
            case 10: return "END_DOCUMENT";
            // Any other number gives the text null, not a null reference, so nameOf(0) yields
            // "null" while nameOf(7) yields NUMBER.
            default: return "null";
        }
    }
}
