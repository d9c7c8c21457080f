package androidx.appcompat.widget;

import android.util.Log;

import app.log.Describable;
import app.stats.log.LogMessage;

/**
 * Shared helpers of the NearX kit and the self-update client: log levels (m debug, p info,
 * t error) and the bundle key of the master binder.
 */
public class d_2 {
    private static final String BINDER_KEY = "master_binder";

    public static void m(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void p(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void t(String tag, String msg) {
        Log.e(tag, msg);
    }

    /** The key under which the master provider hands out its binder. */
    public static String W() {
        return BINDER_KEY;
    }

    /** Logs a message of the statistics code: a Describable's text, or the object itself. */
    public static void t0(String tag, Object msg) {
        Log.w(tag, String.valueOf(msg instanceof Describable ? ((Describable) msg).get() : msg));
    }

    public static void L(String tag, LogMessage msg) {
        t0(tag, msg);
    }
}
