package androidx.appcompat.widget;

import android.util.Log;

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
}
