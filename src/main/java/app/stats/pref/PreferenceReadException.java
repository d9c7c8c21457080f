/*
 * The message names the unreadable value, and the cause keeps the original failure.
 */
package app.stats.pref;

/** A stored value that could not be read back. */
public final class PreferenceReadException extends Exception {
    public PreferenceReadException(String value, Throwable cause) {
        super("cannot read " + value, cause);
    }
}
