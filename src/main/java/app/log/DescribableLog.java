/*
 * Writes a warning to the Android log, calling get on a Describable first; any other object, null
 * included, goes through String.valueOf.
 */
package app.log;

import android.util.Log;

/** The stats log: a warning whose text a Describable message builds only when it is written. */
public final class DescribableLog {

    /** Stats log of a describable message. */
    public static void w(String tag, Object message) {
        Log.w(tag, String.valueOf(message instanceof Describable ? ((Describable) message).get() : message));
    }
}
