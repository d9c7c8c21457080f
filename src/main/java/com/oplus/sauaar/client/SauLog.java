/*
 * Forwards each call unchanged to android.util.Log at the matching priority, so the tag and
 * message reach logcat as given.
 */
package com.oplus.sauaar.client;

import android.util.Log;

/** The self-update client's log levels: d debug, i info, e error. */
public final class SauLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
