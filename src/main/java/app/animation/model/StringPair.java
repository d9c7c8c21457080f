/*
 * Immutable holder of two strings, both set once in the constructor.
 */
package app.animation.model;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String key, String value) {
        this.first = first;
        this.second = value;
    }
}
