/*
 * Writes each distinct message once as a warning under a fixed tag; because the set is static,
 * repeats are silent across all instances.
 */
package app.animation.util;

import android.util.Log;

import java.util.HashSet;

public final class WarnOnceLogger {
    public static final HashSet<String> loggedMessages = new HashSet<String>();

    public final void logOnce(String message, Throwable throwable) {
        if (loggedMessages.contains(message)) {
            return;
        }
        Log.w("LOTTIE", message, throwable);
        loggedMessages.add(message);
    }
}
