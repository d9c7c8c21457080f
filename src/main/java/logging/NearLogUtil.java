/*
 * Passes the tag and message straight to Log.d, adding no prefix.
 */
package logging;

import android.util.Log;

/** The kit's debug log. */
public final class NearLogUtil {
    private NearLogUtil() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
