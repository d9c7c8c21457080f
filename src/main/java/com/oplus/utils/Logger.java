/*
 * Static logging front over android.util.Log: every call prefixes its tag with the process tag
 * that init sets on the single instance, and format-style calls pass their pattern through a
 * tolerant formatter.
 */
package com.oplus.utils;

import android.content.Context;
import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;

/**
 * The app's logger, over android.util.Log. The one-letter methods are the short level names:
 * c warn with format arguments, e error, h verbose, i info.
 */
public final class Logger {
    private static final Logger INSTANCE = new Logger();

    /**
     * Empty until init gets a non-null context, so earlier lines carry the bare tag; afterwards a
     * package a.b turns tag Net into a.b:Net.
     */
    private String processTag = "";

    public static Logger getInstance() {
        return INSTANCE;
    }

    /** Marks the log lines of this process with its package name. */
    public void init(Context context) {
        if (context != null) {
            processTag = context.getPackageName() + ":";
        }
    }

    private static String tag(String tag) {
        return INSTANCE.processTag + tag;
    }

    /**
     * With no arguments the text is returned untouched, so a literal % survives; Locale.US keeps
     * number output fixed, and a pattern that doesn't fit its arguments, such as %d with a string,
     * falls back to the raw pattern instead of throwing.
     */
    private static String format(String format, Object... args) {
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(Locale.US, format, args);
        } catch (IllegalFormatException e) {
            return format;
        }
    }

    public static void c(String tag, String msg, Object... args) {
        Log.w(tag(tag), format(msg, args));
    }

    /**
     * e and the two-argument i forward to error and info, so both spellings log the same line.
     */
    public static void e(String tag, String msg) {
        error(tag, msg);
    }

    public static void h(String tag, String msg) {
        Log.v(tag(tag), msg);
    }

    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    public static void i(String tag, String msg, Throwable t) {
        Log.i(tag(tag), msg, t);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag(tag), msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag(tag), msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag(tag), msg);
    }

    public static void warn(String tag, String msg, Throwable t) {
        Log.w(tag(tag), msg, t);
    }

    public static void error(String tag, String msg) {
        Log.e(tag(tag), msg);
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag(tag), msg, t);
    }

    public static void logFormat(String tag, String format, Object... args) {
        Log.d(tag(tag), format(format, args));
    }
}
