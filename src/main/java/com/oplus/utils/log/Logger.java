/*
 * Instance logger whose tag is worked out on each call from the stack, so every line names the
 * class that logged it.
 */
package com.oplus.utils.log;

import android.util.Log;

import java.util.Locale;

/**
 * Navi's logger over android.util.Log. Every tag starts with tagPrefix; debug lines are written
 * only while debugEnabled is set.
 */
public final class Logger {
    public boolean debugEnabled;
    public final String tagPrefix;

    public Logger(String tagPrefix) {
        this.tagPrefix = tagPrefix;
    }

    /**
     * tagPrefix followed by the simple name of the class that called into this logger.
     */
    public String getTag() {
        // The first frame outside this class and any class ending in .LogManager gives the tag: a
        // call from core.Foo with prefix Navi. yields Navi.Foo, and nested classes keep their $
        // suffix.
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            String className = element.getClassName();
            if (!className.equals(Logger.class.getName()) && !className.endsWith(".LogManager")) {
                return tagPrefix + className.substring(className.lastIndexOf('.') + 1);
            }
        }
        return tagPrefix;
    }

    public void debug(String message) {
        // The flag is tested before getTag, so disabled debug lines skip the stack walk.
        if (debugEnabled) {
            Log.d(getTag(), message);
        }
    }

    public void debugFormat(String format, Object... args) {
        if (debugEnabled) {
            // A pattern that doesn't match its args throws to the caller here.
            Log.d(getTag(), String.format(Locale.US, format, args));
        }
    }

    public void info(String message) {
        Log.i(getTag(), message);
    }

    public void warn(String message) {
        Log.w(getTag(), message);
    }

    public void error(String message) {
        Log.e(getTag(), message);
    }

    public void error(String message, Throwable throwable) {
        Log.e(getTag(), message, throwable);
    }
}
