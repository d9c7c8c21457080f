/*
 * Holder builds the single instance on first access, through Java's class initialisation.
 * uncaughtException logs the thread name and full stack trace, then passes the same thread and
 * throwable to defaultHandler. defaultHandler starts null, and while it stays null the exception
 * ends at the log.
 */
package com.oplus.appplatform;

import android.util.Log;

import com.oplus.utils.Logger;

/** Logs an uncaught exception of the Epona process, then hands it to the handler it replaced. */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final class Holder {
        public static final CrashHandler INSTANCE = new CrashHandler();
    }

    public Thread.UncaughtExceptionHandler defaultHandler;

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Logger.error("CrashHandler", "uncaught exception in " + thread.getName() + ": " + Log.getStackTraceString(throwable));
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
