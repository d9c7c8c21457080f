package com.oplus.nearx.uikit.utils;

/**
 * Stand-in for the ROM's version source: the vendor ROM announces its major version, and this
 * host has no vendor ROM. {@link #version} is the ROM this run plays (0: unknown, no vendor ROM);
 * a run sets it to act as a given ROM.
 */
public final class SystemVersionUtils {
    public static volatile int version;

    private SystemVersionUtils() {
    }

    /** The ROM's major version, 0 if unknown. */
    public static int getVersion() {
        return version;
    }
}
