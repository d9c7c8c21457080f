/*
 * Gives the provider and its clients one shared bundle key, so both sides write and read the same
 * entry.
 */
package com.oplus.epona.ipc.local;

/** The bundle key of the master binder, which MasterProvider hands out and its clients read. */
public final class MasterBinderKey {

    private static final String BINDER_KEY = "master_binder";

    /** The key under which the master provider hands out its binder. */
    public static String get() {
        return BINDER_KEY;
    }
}
