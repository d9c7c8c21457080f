/*
 * level is static and mutable, so a change affects every later line LogTags writes.
 */
package app.stats.config;

import android.util.Log;

/** The priority at which events are logged when no statistics provider takes them. */
public final class LogConstants {
    public static int level = Log.INFO;

    private LogConstants() {
    }
}
