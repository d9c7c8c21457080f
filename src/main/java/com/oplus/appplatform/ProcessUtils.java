/*
 * Compares the process name with the package name to tell the main process apart.
 */
package com.oplus.appplatform;

import android.app.Application;
import android.app.ActivityThread;

/** Tells the app's main process (named after the package) from its other processes. */
public final class ProcessUtils {
    private ProcessUtils() {
    }

    /** Runs before any context is held, so it asks the process itself for its name. */
    public static boolean isMainProcess() {
        // A null package name gives false, and a process named "pkg:worker" fails the exact
        // equals.
        return ActivityThread.currentPackageName() != null
                && ActivityThread.currentPackageName().equals(Application.getProcessName());
    }
}
